package responses

import app.api3.ApiResponse

/**
 * The register reply: result and messages only; the confirmation code goes by mail.
 */
class SignUpResponse : ApiResponse()
