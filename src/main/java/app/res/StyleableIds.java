/*
 * Pairs each attribute group's id array with int index fields, in the layout Android's
 * obtainStyledAttributes(AttributeSet, int[], int, int) expects: the returned TypedArray holds one
 * value per array element in the same order, and an index field such as Avatar_image selects the
 * matching slot. Every index here lies between 0 and its array's length minus one, and every
 * array's elements ascend. The arrays, their elements and the indices can all be changed at run
 * time, so changing one shifts what later lookups read.
 */
package app.res;

public abstract class StyleableIds {

  /**
   * Eight entries; AudioRecordView_chunkAlignTo to AudioRecordView_chunkWidth index them 0 to 7,
   * so AudioRecordView_chunkColor = 1 reads the slot for 2130968829.
   */
  public static int[] AudioRecordView = {
      2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834,
      2130968835
  };

  public static int AudioRecordView_chunkAlignTo = 0;

  public static int AudioRecordView_chunkColor = 1;

  public static int AudioRecordView_chunkMaxHeight = 2;

  public static int AudioRecordView_chunkMinHeight = 3;

  public static int AudioRecordView_chunkRoundedCorners = 4;

  public static int AudioRecordView_chunkSoftTransition = 5;

  public static int AudioRecordView_chunkSpace = 6;

  public static int AudioRecordView_chunkWidth = 7;

  /**
   * Ten entries matched by indices 0 to 9; Avatar_image = 9 reads the last slot, 2130969333, and
   * Avatar_borderColor and Avatar_border_color are distinct indices, 4 and 6.
   */
  public static int[] Avatar = {
      2130968669, 2130968673, 2130968674, 2130968690, 2130968727, 2130968731, 2130968732,
      2130968733, 2130969001, 2130969333
  };

  public static int Avatar_avatar = 0;

  public static int Avatar_avatar_initials = 1;

  public static int Avatar_avatar_shape = 2;

  public static int Avatar_background_color = 3;

  public static int Avatar_borderColor = 4;

  public static int Avatar_borderWidth = 5;

  public static int Avatar_border_color = 6;

  public static int Avatar_border_width = 7;

  public static int Avatar_corner_radius = 8;

  public static int Avatar_image = 9;

  public static int[] BadgeCount = {
      2130969002, 2130969003, 2130969004, 2130969005
  };

  public static int BadgeCount_count = 0;

  public static int BadgeCount_count_background_color = 1;

  public static int BadgeCount_count_color = 2;

  public static int BadgeCount_count_size = 3;

  public static int[] BeldeTroConversationList = {
      2130968987
  };

  public static int BeldeTroConversationList_conversationlist = 0;

  public static int[] BeldeTroGroupList = {
      2130969279
  };

  public static int BeldeTroGroupList_grouplist = 0;

  /**
   * Two entries: BeldeTroUserList_headers = 0 selects 2130969286 and BeldeTroUserList_userlist = 1
   * selects 2130970257.
   */
  public static int[] BeldeTroUserList = {
      2130969286, 2130970257
  };

  public static int BeldeTroUserList_headers = 0;

  public static int BeldeTroUserList_userlist = 1;

  public static int[] ComposeBox = {
      2130968880
  };

  public static int ComposeBox_colorName = 0;

  public static int[] ImageWTextButton = {
      2130969320, 2130969323, 2130970123, 2130970127, 2130970141, 2130970143, 2130970177
  };

  public static int ImageWTextButton_iconCircleIWT = 0;

  public static int ImageWTextButton_iconIWT = 1;

  public static int ImageWTextButton_textColorIWT = 2;

  public static int ImageWTextButton_textIWT = 3;

  public static int ImageWTextButton_textSizeIWT = 4;

  public static int ImageWTextButton_textStyleIWT = 5;

  public static int ImageWTextButton_tintColorIWT = 6;

  public static int[] ProductCodeView = {
      2130969782
  };

  public static int ProductCodeView_product_code = 0;

  /**
   * The first entry, 2130969012, sits far below the other five, which run 2130969959 to 2130969963
   * one apart; the array still ascends, and indices 0 to 5 follow it.
   */
  public static int[] RecordAudio = {
      2130969012, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963
  };

  public static int RecordAudio_counter_time_color = 0;

  public static int RecordAudio_slide_to_cancel_arrow = 1;

  public static int RecordAudio_slide_to_cancel_arrow_color = 2;

  public static int RecordAudio_slide_to_cancel_bounds = 3;

  public static int RecordAudio_slide_to_cancel_margin_right = 4;

  public static int RecordAudio_slide_to_cancel_text = 5;

  public static int[] RecordMic = {
      2130969613
  };

  public static int RecordMic_mic_icon = 0;

  public static int[] SharedMediaView = {
      2130969830, 2130969831
  };

  public static int SharedMediaView_reciever_id = 0;

  public static int SharedMediaView_reciever_type = 1;

  public static int[] SmartReplyList = {
      2130969839
  };

  public static int SmartReplyList_replylist = 0;

  public static int[] StatusIndicator = {
      2130970256
  };

  public static int StatusIndicator_user_status = 0;

  public static int[] SwipeRevealLayout = {
      2130969086, 2130969192, 2130969618, 2130969630
  };

  public static int SwipeRevealLayout_dragEdge = 0;

  public static int SwipeRevealLayout_flingVelocity = 1;

  public static int SwipeRevealLayout_minDistRequestDisallowParent = 2;

  public static int SwipeRevealLayout_mode = 3;

  /**
   * One entry, like the other single-element arrays here, so its only valid index is 0.
   */
  public static int[] verticaltextview = {
      2130969062
  };

  public static int verticaltextview_direction = 0;
}
