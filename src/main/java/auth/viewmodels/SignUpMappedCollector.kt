/*
 * Adapts the sign-up response flow to a Boolean flow. Each response is checked for a complete
 * name, and the result is forwarded to the upstream collector.
 */
package auth.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import responses.SignUpResponse

internal class SignUpMappedCollector(
    private val upstream: FlowCollector<Boolean>,
    private val viewModel: SignUpViewModel
) : FlowCollector<SignUpResponse> {

    // Saves the name and emits true only when both parts are present
    override suspend fun emit(value: SignUpResponse) = with(viewModel) {
        // For firstName "Ann" and an empty lastName, nothing is saved and false is emitted.
        var check = false
        if (!value.firstName.isNullOrEmpty()) {
            if (!value.lastName.isNullOrEmpty()) {
                viewModel.signUpRepository.saveName(value.firstName, value.lastName)
                check = true
            }
        }
        upstream.emit(check)
    }


}
