/*
 * Dispatches on an integer kind to one of seven deferred actions, casting the stored target and
 * argument to the types that action expects. The cases cover typeface delivery, fragment
 * transition completion, strict-mode violation reporting, add and remove request processing, the
 * restore-password submit, RecyclerView move animation and keyboard display. The three final
 * fields are its only state, so an instance does the same thing each time it runs. Target and
 * argument must match the kind, or the cast throws ClassCastException.
 */
package app.tasks;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a1_2;
import androidx.fragment.app.j_2;
import androidx.fragment.app.strictmode.Violation;
import androidx.recyclerview.widget.RecyclerView;

import animation.ListItemAnimator;
import animation.MoveAnimatorListener;

import app.ui.k_2;

import binding.RestorePasswordBinding;

import callback.FilesDatabaseImpl;

import java.util.ArrayList;
import java.util.Iterator;

import logging.Logger;

import processors.AddProcessor;
import processors.RemoveProcessor;

import requests.Request;

import results.AddResult;
import results.RemoveResult;

import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog;
import ru.cylara.ui.fragments.EditTaskFragment;

import app.ui2.ViewUtilsKt;

import app.util2.CommonUtils;

import auth.viewmodels.ResetPasswordViewModel;
import auth.viewmodels.RestorePasswordCoroutine;

/* Runs one of several small deferred actions, selected by kind, on a target and an argument. */
public final class SwitchRunnable implements Runnable {
    /**
     * Values 0 to 6 pick a specific case; any other value, negative ones included, falls to the
     * default branch that shows the keyboard.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, kind, argument, unlike the field order, so the kind goes
     * second.
     */
    public SwitchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((FilesDatabaseImpl) target).onTypefaceLoaded((Typeface) argument);
                return;
            case 1:
                j_2.c_2 transitionInfo = (j_2.c_2) target;
                a1_2.b_2 operation = (a1_2.b_2) argument;
                k_2.f("$transitionInfo", transitionInfo);
                k_2.f("$operation", operation);
                transitionInfo.a();
                // Level 2 matches Log.VERBOSE, so the message is written only when verbose
                // fragment logging is on; the transition call above runs either way.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    return;
                }
                return;
            case 2:
                Violation violation = (Violation) argument;
                x0.a_2.b_2 policy = x0.a_2.a;
                k_2.f("$violation", violation);
                // For this kind the target is a String naming where the violation occurred; the
                // violation is then thrown, so this case never returns normally and the exception
                // reaches whatever thread runs the task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + ((String) target), violation);
                throw violation;
            case 3:
                AddProcessor addProcessor = (AddProcessor) target;
                Request addRequest = (Request) argument;
                Logger addLogger = AddProcessor.logger;
                AddResult addResult = addProcessor.process(addRequest);
                // A null result is dropped; only non-null results reach the results list, and the
                // remove case below follows the same rule.
                if (addResult != null) {
                    addProcessor.results.add(addResult);
                    return;
                }
                return;
            case 4:
                RemoveProcessor removeProcessor = (RemoveProcessor) target;
                Request removeRequest = (Request) argument;
                Logger removeLogger = RemoveProcessor.logger;
                RemoveResult removeResult = removeProcessor.process(removeRequest);
                if (removeResult != null) {
                    removeProcessor.results.add(removeResult);
                    return;
                }
                return;
            case 5:
                RestorePasswordBinding dialogBinding = (RestorePasswordBinding) target;
                RestorePasswordDialog dialog = (RestorePasswordDialog) argument;
                gc.e_2<Object>[] dialogProperties = RestorePasswordDialog.bindingProperties;
                k_2.f("$this_with", dialogBinding);
                k_2.f("this$0", dialog);
                // Value 4 is View.INVISIBLE, so an earlier error message is hidden but keeps its
                // layout space.
                dialogBinding.errorView.setVisibility(4);
                ResetPasswordViewModel resetPasswordViewModel = (ResetPasswordViewModel) dialog.viewModel.getValue();
                String enteredText = String.valueOf(dialogBinding.input.getText());
                resetPasswordViewModel.getClass();
                // The request gets the view model's scope and the entered text; the progress fade
                // below starts at once, not after the request finishes.
                kotlinx.coroutines.g_2.h(CommonUtils.getViewModelScope(resetPasswordViewModel), null, 0, new RestorePasswordCoroutine(resetPasswordViewModel, enteredText, null), 3);
                dialogBinding.progressView.animate().alpha(1.0f);
                return;
            case 6:
                ListItemAnimator itemAnimator = (ListItemAnimator) target;
                ArrayList moves = (ArrayList) argument;
                k_2.f("this$0", itemAnimator);
                k_2.f("$moves", moves);
                // The batch animates only if it was still pending; if it was already taken out,
                // for example by an earlier run, remove returns false and nothing happens.
                if (itemAnimator.pendingMoves.remove(moves)) {
                    Iterator it = moves.iterator();
                    while (it.hasNext()) {
                        ListItemAnimator.MoveInfo moveInfo = (ListItemAnimator.MoveInfo) it.next();
                        RecyclerView.ViewHolder holder = moveInfo.holder;
                        View view = holder.itemView;
                        k_2.e("itemView", view);
                        // For a move from fromX 10 to toX 40, deltaX is 30 and translationX
                        // animates to 0; an axis with no change gets no translation animation.
                        int deltaX = moveInfo.toX - moveInfo.fromX;
                        int deltaY = moveInfo.toY - moveInfo.fromY;
                        if (deltaX != 0) {
                            view.animate().translationX(0.0f);
                        }
                        if (deltaY != 0) {
                            view.animate().translationY(0.0f);
                        }
                        // The holder is recorded as a running move before start, and the listener
                        // gets both deltas and the animator.
                        itemAnimator.moveAnimations.add(holder);
                        ViewPropertyAnimator viewAnimator = view.animate();
                        viewAnimator.setDuration(itemAnimator.moveDuration).setListener(new MoveAnimatorListener(itemAnimator, holder, deltaX, view, deltaY, viewAnimator)).start();
                    }
                    // Clearing the batch after starting keeps its moves from being run again.
                    moves.clear();
                    return;
                }
                return;
            default:
                EditTaskFragment editTaskFragment = (EditTaskFragment) target;
                View focusView = (View) argument;
                gc.e_2<Object>[] fragmentProperties = EditTaskFragment.delegatedProperties;
                k_2.f("this$0", editTaskFragment);
                ViewUtilsKt.showKeyboard(editTaskFragment.U(), focusView);
                return;
        }
    }
}
