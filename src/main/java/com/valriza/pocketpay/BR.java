/*
 * Integer ids for the data-binding variables and bindable properties used by this module's
 * layouts, numbered from 0 to 48 in alphabetical order after _all. DataBinderMapperImpl keeps a
 * SparseArray that maps each of these same numbers back to its name, so an id here and its entry
 * there must stay in step.
 */
package com.valriza.pocketpay;

public class BR {
  /**
   * Zero is the id used to report that every bound property changed at once, which is why the
   * named ids start at 1.
   */
  public static final int _all = 0;

  /**
   * Each named id is the name's place in the alphabetical order, counting from 1.
   */
  public static final int actionMenuConfig = 1;

  public static final int attachmentEntry = 2;

  public static final int attachmentItem = 3;

  public static final int bannerType = 4;

  public static final int cameraListener = 5;

  public static final int choicesHandler = 6;

  public static final int commonViewModel = 7;

  public static final int dialog = 8;

  public static final int dialogConfig = 9;

  public static final int displayTime = 10;

  public static final int file = 11;

  public static final int fileAsset = 12;

  public static final int hasRecentSearch = 13;

  public static final int hasSearchResult = 14;

  public static final int headerText = 15;

  public static final int imeOption = 16;

  public static final int inboundAttachment = 17;

  public static final int inboundAttachments = 18;

  public static final int inboundMessage = 19;

  public static final int inboundMultipleAttachments = 20;

  public static final int inboundUrlPreview = 21;

  public static final int inboundWebView = 22;

  public static final int index = 23;

  public static final int isFooterVisible = 24;

  public static final int isInbound = 25;

  public static final int isSearching = 26;

  public static final int isSelected = 27;

  public static final int isTypingIndicator = 28;

  public static final int isVisible = 29;

  public static final int item = 30;

  public static final int linkItem = 31;

  public static final int messageSearch = 32;

  public static final int optionItem = 33;

  public static final int outboundImageAttachment = 34;

  public static final int outboundMessage = 35;

  public static final int outboundUrlPreview = 36;

  public static final int participantChanged = 37;

  public static final int position = 38;

  public static final int preChatErrorType = 39;

  public static final int preChatField = 40;

  public static final int richLinkImage = 41;

  public static final int text = 42;

  public static final int textOverride = 43;

  public static final int timestamp = 44;

  public static final int title = 45;

  public static final int typingIndicator = 46;

  public static final int viewModel = 47;

  /**
   * The highest id is 48, which is why the name lookup in DataBinderMapperImpl is sized for 49
   * entries.
   */
  public static final int webViewItem = 48;
}
