package com.beldetro.chatuikit.addmembers;

import androidx.appcompat.app.AlertDialog;

import com.beldetro.chatuikit.shared.resources.utils.custom_dialog.OnDialogButtonClickListener;
import com.beldetro.chatuikit.users.BeldeTroUsers;


import java.util.List;

/**
 * Forwards dialog button clicks and user selections to BeldeTroAddMembers.
 */
public final class AddMembersCallbacks implements OnDialogButtonClickListener, BeldeTroUsers.OnSelection {
   /**
    * Both callbacks pass this instance to static methods of BeldeTroAddMembers.
    */
   public final BeldeTroAddMembers addMembers;

   public AddMembersCallbacks(BeldeTroAddMembers addMembers) {
      this.addMembers = addMembers;
   }

   @Override
   public void onButtonClick(AlertDialog dialog, int which, int id) {
      BeldeTroAddMembers.onDialogButtonClick(addMembers, dialog, which, id);
   }

   @Override
   public void onSelection(List selectedUserList) {
      // The selected list is passed on as received, without copying or filtering.
      BeldeTroAddMembers.observeViewModelChanges(addMembers, selectedUserList);
   }
}
