/*
 * Routes values from several sources into the view model's state objects, choosing the target by
 * the integer flag fixed at construction. emit switches on that flag: flag 0 hands a list to
 * SetHistoryItems, and flags 1 and 2 map an integer to an enum constant by ordinal. Flags 3 to 12
 * write a Boolean into UiState, PromptsState, ConfigState or AnswerState, and any other flag
 * writes an integer count into UiState. Most branches read the current value, build a copy with
 * one slot replaced, and repeat while stateFlow.i returns false. Because the flag is final, an
 * instance takes the same branch on every call.
 */
package app.viewmodel2;

import java.util.List;

import app.camera.CameraTab;
import app.main.UiState;
import app.subscription.ResponseConfig;
import app.ui.state.AnswerState;
import app.ui.state.PromptsState;
import app.ui.tooltip.ConfigState;

public final class SettingsUpdater implements o7.i_2 {
    /**
     * Selects the branch in emit for the lifetime of the instance. Values 0 to 12 have their own
     * cases, and any other value, negative included, falls to the default branch.
     */
    public final int _flag;
    public final MainViewModel viewModel;

    public SettingsUpdater(int flag, MainViewModel mainViewModel) {
        this._flag = flag;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object emit(Object value, R6.d_2 continuation) {
        Object unit = N6.A_2.a;
        MainViewModel mainViewModel = this.viewModel;
        // Each flag copies the emitted value into one field of the view model's state
        switch (this._flag) {
            case 0: {
                List list = (List) value;
                s7.e_2 defaultScheduler = l7.O_2.a;
                // The list is passed to l7.G_2.I with q7.o_2.a, wrapped in a SetHistoryItems block
                // that has no completion of its own. The pending PromptsState is updated inside
                // that block, not here.
                Object result = l7.G_2.I(q7.o_2.a, new SetHistoryItems(null, mainViewModel, list), continuation);
                // Returning the S6.a_2.COROUTINE_SUSPENDED marker as is lets the caller suspend
                // until the block finishes; any other result is reported as unit.
                return result == S6.a_2.COROUTINE_SUSPENDED ? result : unit;
            }
            case 1: {
                // Number.intValue truncates, so an emitted 2.7 becomes ordinal 2, and a Long works
                // as well as an Integer.
                int intValue = ((Number) value).intValue();
                o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getMainState();
                Object current;
                CameraTab tab;
                // The ordinal search sits inside the retry loop and is redone on each pass, but
                // its result depends only on intValue, not on the state that was read.
                do {
                    current = stateFlow.getValue();
                    N6.r_2 iterator = new N6.r_2(CameraTab.$ENTRIES, 4);
                    Object entry;
                    do {
                        // Running out of entries without a match leaves entry null, which the
                        // check below turns into the fallback.
                        if (!iterator.hasNext()) {
                            entry = null;
                            break;
                        }
                        entry = iterator.next();
                    } while (((CameraTab) entry).ordinal() != intValue);
                    tab = (CameraTab) entry;
                    // Any value with no matching ordinal, such as -1 or a number past the last
                    // entry, selects CameraTab.TEXT instead of failing.
                    if (tab == null) {
                        tab = CameraTab.TEXT;
                    }
                } while (!stateFlow.i(current,
                        UiState.copy$default((UiState) current, false, false, null, null, null, false, 0, false, false, null, false, false,
                        false, false, false, null, null, false, null, null, false, null, false, false, false, false,
                        false, 0, false, null, false, false, false, false, false, false, false, false, false, false,
                        false, tab, null, false, 0, 0.0F, null, false, false, null, false, false, null, null, false,
                        false, false, false, false, false, false, false, false, -1, -16385, 63)));
                return unit;
            }
            case 2: {
                int intValue = ((Number) value).intValue();
                o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getMainState();
                Object current;
                ResponseConfig config;
                do {
                    current = stateFlow.getValue();
                    N6.r_2 iterator = new N6.r_2(ResponseConfig.$ENTRIES, 4);
                    Object entry;
                    do {
                        if (!iterator.hasNext()) {
                            entry = null;
                            break;
                        }
                        entry = iterator.next();
                    } while (((ResponseConfig) entry).ordinal() != intValue);
                    config = (ResponseConfig) entry;
                    if (config == null) {
                        // Same fallback rule as the camera tab: an unmatched ordinal such as -1
                        // stores ResponseConfig.PADRAO.
                        config = ResponseConfig.PADRAO;
                    }
                } while (!stateFlow.i(current,
                        UiState.copy$default((UiState) current, false, false, null, null, null, false, 0, false, false, null, false, false,
                        false, false, false, null, null, false, null, null, false, null, false, false, false, false,
                        false, 0, false, null, false, false, false, false, false, false, false, false, false, false,
                        false, null, null, false, 0, 0.0F, null, false, false, null, false, false, null, config, false,
                        false, false, false, false, false, false, false, false, -1, -268435457, 63)));
                Object found = null;
                N6.r_2 lookup = new N6.r_2(ResponseConfig.$ENTRIES, 4);
                while (lookup.hasNext()) {
                    Object next = lookup.next();
                    if (((ResponseConfig) next).ordinal() == intValue) {
                        found = next;
                        break;
                    }
                }
                String.valueOf((ResponseConfig) found);
                return unit;
            }
            case 3: {
                // Boolean flags 3, 4, 5, 10 and 11 each write into a different slot of the main
                // UiState, so giving a source the wrong flag moves its value into another field.
                boolean booleanValue = (Boolean) value;
                o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getMainState();
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current,
                        UiState.copy$default((UiState) current, false, false, null, null, null, false, 0, false, false, null,
                        false, false, false, false, false, null, null, false, null, null, booleanValue, null, false,
                        false, false, false, false, 0, false, null, false, false, false, false, false, false, false,
                        false, false, false, false, null, null, false, 0, 0.0F, null, false, false, null, false,
                        false, null, null, false, false, false, false, false, false, false, false, false, -8388609,
                        -1, 63)));
                return unit;
            }
            case 4: {
                boolean booleanValue = (Boolean) value;
                o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getMainState();
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current,
                        UiState.copy$default((UiState) current, false, false, null, null, null, false, 0, false, false, null,
                        false, false, false, false, false, null, null, false, null, null, false, null, false, false,
                        false, false, false, 0, false, null, false, false, false, false, false, false, false, false,
                        false, false, false, null, null, false, 0, 0.0F, null, booleanValue, false, null, false,
                        false, null, null, false, false, false, false, false, false, false, false, false, -1,
                        -1048577, 63)));
                return unit;
            }
            case 5: {
                boolean booleanValue = (Boolean) value;
                o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getMainState();
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current,
                        UiState.copy$default((UiState) current, false, false, null, null, null, false, 0, false, false, null,
                        false, false, false, false, false, null, null, false, null, null, false, null, false, false,
                        false, false, false, 0, false, null, false, false, false, false, false, false, false, false,
                        false, false, false, null, null, booleanValue, 0, 0.0F, null, false, false, null, false,
                        false, null, null, false, false, false, false, false, false, false, false, false, -1,
                        -65537, 63)));
                return unit;
            }
            case 6: {
                boolean booleanValue = (Boolean) value;
                // Flag 6 targets the pending PromptsState from getPendingState, the flow that
                // SetHistoryItems and SetSelectedEntry also update. It puts the Boolean in the
                // fifth slot of the copy.
                o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getPendingState();
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current,
                        PromptsState.copy$default((PromptsState) current, null, null, null, false, booleanValue, false, 47)));
                return unit;
            }
            case 7: {
                boolean booleanValue = (Boolean) value;
                // Flags 7, 8 and 9 write the ConfigState behind getUiStateFlow, the state whose
                // first slot SetOfflineFlag changes. Flag 7 uses the fifth slot, 8 the second and
                // 9 the third.
                o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getUiStateFlow();
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current,
                        ConfigState.copy$default((ConfigState) current, false, false, false, false, booleanValue, 15)));
                return unit;
            }
            case 8: {
                boolean booleanValue = (Boolean) value;
                o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getUiStateFlow();
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current,
                        ConfigState.copy$default((ConfigState) current, false, booleanValue, false, false, false, 29)));
                return unit;
            }
            case 9: {
                boolean booleanValue = (Boolean) value;
                o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getUiStateFlow();
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current,
                        ConfigState.copy$default((ConfigState) current, false, false, booleanValue, false, false, 27)));
                return unit;
            }
            case 10: {
                boolean booleanValue = (Boolean) value;
                o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getMainState();
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current,
                        UiState.copy$default((UiState) current, false, false, null, null, null, false, 0, false, false, null,
                        false, false, false, false, false, null, null, false, null, null, false, null, false, false,
                        false, false, false, 0, false, null, false, false, false, false, false, false, false, false,
                        false, false, false, null, null, false, 0, 0.0F, null, false, false, null, booleanValue,
                        false, null, null, false, false, false, false, false, false, false, false, false, -1,
                        -8388609, 63)));
                return unit;
            }
            case 11: {
                boolean booleanValue = (Boolean) value;
                o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getMainState();
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current,
                        UiState.copy$default((UiState) current, false, false, null, null, null, false, 0, false, false, null,
                        false, false, false, false, false, null, null, false, null, null, false, null, false, false,
                        false, false, false, 0, false, null, false, false, false, false, false, false, false, false,
                        false, false, false, null, null, false, 0, 0.0F, null, false, false, null, false,
                        booleanValue, null, null, false, false, false, false, false, false, false, false, false, -1,
                        -16777217, 63)));
                return unit;
            }
            case 12: {
                boolean booleanValue = (Boolean) value;
                // Flag 12 is the only branch here that writes the AnswerState from
                // getHistoricoState, placing the Boolean in the third slot of the copy.
                o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getHistoricoState();
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current,
                        AnswerState.copy$default((AnswerState) current, null, null, booleanValue, false, false, false, null, 123)));
                return unit;
            }
            default: {
                // Example: an emitted 3 writes 3 and true into the two count slots, while 0 or any
                // negative count writes false in the second, because that flag is derived as
                // intValue > 0.
                int intValue = ((Number) value).intValue();
                // Unlike the other branches, this one builds the copy from a single read and
                // passes it to k with null as the first argument, with no retry loop around it.
                o7.L_2 mainState = mainViewModel.getMainState();
                UiState updated = UiState.copy$default((UiState) ((o7.d0_2) mainViewModel.getMainState()).getValue(), false, false, null, null, null,
                        false, intValue, intValue > 0, false, null, false, false, false, false, false, null, null,
                        false, null, null, false, null, false, false, false, false, false, 0, false, null, false,
                        false, false, false, false, false, false, false, false, false, false, null, null, false, 0,
                        0.0F, null, false, false, null, false, false, null, null, false, false, false, false, false,
                        false, false, false, false, -193, -1, 63);
                ((o7.d0_2) mainState).k(null, updated);
                // The state is read again after the write, and when its showLoadingTickets is set,
                // the view model's trial flag is turned off through setTrialActive(false).
                if (((UiState) ((o7.d0_2) mainViewModel.getMainState()).getValue()).showLoadingTickets) {
                    mainViewModel.setTrialActive(false);
                }
                return unit;
            }
        }
    }
}
