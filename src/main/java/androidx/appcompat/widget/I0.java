package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.viewbinding.ViewBinding;

/**
 * The app's own view bindings of two small layouts, merged into one class; the kind tells them
 * apart. Kind 11, the cart badge: p the cart icon, q the counter, r the root frame. Kind 16, a
 * catalog size row: p the root, q the image, r the image frame. Kind 0, a popup menu: p its items
 * (MenuBuilder), q its window (n.t_2), r the PopupMenu.OnMenuItemClickListener that a click goes to.
 * Kind 1, a fragment's view model provider (GrowGroupFragment): p the store, q the factory, r the
 * creation extras; p(modelClass, key) gives the view model.
 */
public final class I0 implements ViewBinding {
    public final Object p;
    public final Object q;
    public Object r;
    public final int kind;

    public I0(Object p, Object q, Object r, int kind) {
        this.p = p;
        this.q = q;
        this.r = r;
        this.kind = kind;
    }

    /** Kind 0: a popup menu anchored to [anchor]. */
    public I0(Context context, View anchor) {
        final MenuBuilder menu = new MenuBuilder(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
                return r instanceof PopupMenu.OnMenuItemClickListener && ((PopupMenu.OnMenuItemClickListener) r).onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder builder) {
            }
        });
        this.p = menu;
        this.q = new n.t_2(context, menu, anchor);
        this.r = null;
        this.kind = 0;
    }

    /** Kind 16: the image frame, as the image click reads it (ItemClickHandler). */
    public Object getGroupOffer() {
        return r;
    }

    /** Kind 1: the view models of [store], made by [factory]. */
    public I0(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this(store, factory, extras, 1);
    }

    /** Kind 1: the view model of [modelClass] under [key], made once per store. */
    public <T extends ViewModel> T p(kotlin.reflect.KClass<T> modelClass, String key) {
        return new ViewModelProvider((ViewModelStore) p, (ViewModelProvider.Factory) q, (CreationExtras) r)
                .get(key, kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
    }

    @Override
    public View getRoot() {
        return (View) (kind == 11 ? r : kind == 0 ? ((n.t_2) q).f : p);
    }
}
