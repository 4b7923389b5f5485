/*
 * Abstract base for bindings whose layout holds one BottomNavigationView. It stores that view and
 * hands the root and bindingComponent to CallRowBindingResult with a local field count of 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import groupDealershipDetails.CallRowBindingResult;

public abstract class BottomNavBaseBinding extends CallRowBindingResult {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    public BottomNavBaseBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigation) {
        super(root, 0, bindingComponent);
        this.bottomNavigation = bottomNavigation;
    }

}
