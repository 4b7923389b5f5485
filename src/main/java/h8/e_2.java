package h8;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** The short name that screens find their NavController through. */
public final class e_2 {
    private e_2() {
    }

    public static NavController g(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
