/*
 * A Runnable that, when run, selects the tab one past its stored index on the view model; index 2
 * selects tab 3.
 */
package app.viewmodel2;

public final class DelayedIndexRunnable implements Runnable {
    public final MainViewModel viewModel;
    public final int index;
    public final int mode;

    public DelayedIndexRunnable(MainViewModel viewModel, int i, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.index = i;
    }

    @Override
    public final void run() {
        // Modes 0 and 1, and any other value, all make the same setSelectedTab(index + 1) call.
        switch (mode) {
            case 0:
                viewModel.setSelectedTab(index + 1);
                break;
            case 1:
                viewModel.setSelectedTab(index + 1);
                break;
            default:
                viewModel.setSelectedTab(index + 1);
                break;
        }
    }
}
