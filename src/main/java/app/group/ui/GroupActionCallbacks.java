/*
 * Seven abstract callbacks with no default bodies, so every implementer must define each one.
 */
package app.group.ui;

public interface GroupActionCallbacks {
    void onMemberRemoved(int i, String str);

    void onMemberScopeChanged(int i, int i2);

    void onGroupLeft();

    void onInviteSent(String str, String str2, String str3, int i);

    void onMemberSelected(int i);

    void onGroupRefresh();

    void onMemberUpdated(int i, Integer num);
}
