/*
 * Maps layout ids, layout tags and binding ids to one another for data binding in this module, and
 * hands off to two other mappers through collectDependencies. Layout lookups go through
 * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup, and both are created empty. As a result,
 * getLayoutId yields 0 and both getDataBinder overloads return null for every layout id. Binding
 * ids go through InnerBrLookup, which names ids 0 to 48 exactly as BR numbers them.
 */
package com.valriza.pocketpay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index. It starts with no entries, and a missing key reads
   * back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local index marks a layout as belonging here. In that case the root view
    // must carry a tag, and a missing tag throws instead of returning.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, so this overload never reaches an
    // index or null-element error here.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids come back from the SparseArray as null. For example, 42 gives "text" and 49
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below: the androidx base adapters mapper and
    // the one from com.salesforce.android.smi.ui.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.salesforce.android.smi.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Sized for 49 entries, one for each BR id from 0 to 48.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionMenuConfig");
      sKeys.put(2, "attachmentEntry");
      sKeys.put(3, "attachmentItem");
      sKeys.put(4, "bannerType");
      sKeys.put(5, "cameraListener");
      sKeys.put(6, "choicesHandler");
      sKeys.put(7, "commonViewModel");
      sKeys.put(8, "dialog");
      sKeys.put(9, "dialogConfig");
      sKeys.put(10, "displayTime");
      sKeys.put(11, "file");
      sKeys.put(12, "fileAsset");
      sKeys.put(13, "hasRecentSearch");
      sKeys.put(14, "hasSearchResult");
      sKeys.put(15, "headerText");
      sKeys.put(16, "imeOption");
      sKeys.put(17, "inboundAttachment");
      sKeys.put(18, "inboundAttachments");
      sKeys.put(19, "inboundMessage");
      sKeys.put(20, "inboundMultipleAttachments");
      sKeys.put(21, "inboundUrlPreview");
      sKeys.put(22, "inboundWebView");
      sKeys.put(23, "index");
      sKeys.put(24, "isFooterVisible");
      sKeys.put(25, "isInbound");
      sKeys.put(26, "isSearching");
      sKeys.put(27, "isSelected");
      sKeys.put(28, "isTypingIndicator");
      sKeys.put(29, "isVisible");
      sKeys.put(30, "item");
      sKeys.put(31, "linkItem");
      sKeys.put(32, "messageSearch");
      sKeys.put(33, "optionItem");
      sKeys.put(34, "outboundImageAttachment");
      sKeys.put(35, "outboundMessage");
      sKeys.put(36, "outboundUrlPreview");
      sKeys.put(37, "participantChanged");
      sKeys.put(38, "position");
      sKeys.put(39, "preChatErrorType");
      sKeys.put(40, "preChatField");
      sKeys.put(41, "richLinkImage");
      sKeys.put(42, "text");
      sKeys.put(43, "textOverride");
      sKeys.put(44, "timestamp");
      sKeys.put(45, "title");
      sKeys.put(46, "typingIndicator");
      sKeys.put(47, "viewModel");
      sKeys.put(48, "webViewItem");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds no entries, so every lookup in getLayoutId misses and returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
