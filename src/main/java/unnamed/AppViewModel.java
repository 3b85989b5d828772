package unnamed;

import androidx.lifecycle.ViewModel;

/** The activity-scoped view model AnalysisFragment declares; it holds no state. */
public final class AppViewModel extends ViewModel {
}
