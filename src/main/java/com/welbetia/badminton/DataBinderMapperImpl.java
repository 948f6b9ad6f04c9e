/*
 * Turns Android layout resource ids and root-view tags into data binding objects for 33 layouts,
 * and resolves binding property ids to their names. A layout id is first narrowed by
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number. getDataBinder then switches on that number,
 * checks that the root view's tag names the same layout, and builds the matching binding class.
 * getLayoutId runs the other way, from a tag string back to a layout id, through
 * InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and collectDependencies adds the
 * base adapters mapper from the data binding library.
 */
package com.welbetia.badminton;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.databinding.ActivityBallStarMainBindingImpl;
import com.welbetia.badminton.databinding.ActivityDynamicDetailBindingImpl;
import com.welbetia.badminton.databinding.ActivityTestBindingImpl;
import com.welbetia.badminton.databinding.ActivityUserMainBindingImpl;
import com.welbetia.badminton.databinding.DialogBallStarInfoBindingImpl;
import com.welbetia.badminton.databinding.FragmentUserBindingImpl;
import com.welbetia.badminton.databinding.IncludeDynamicBottomInfoBindingImpl;
import com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBindingImpl;
import com.welbetia.badminton.databinding.ItemBallCourseBindingImpl;
import com.welbetia.badminton.databinding.ItemBallStarRankBindingImpl;
import com.welbetia.badminton.databinding.ItemDynamicListTypeImageBindingImpl;
import com.welbetia.badminton.databinding.ItemDynamicListTypeTextBindingImpl;
import com.welbetia.badminton.databinding.ItemDynamicListTypeVideoBindingImpl;
import com.welbetia.badminton.databinding.ItemGridDynamicImageBindingImpl;
import com.welbetia.badminton.databinding.ItemGridNewsBindingImpl;
import com.welbetia.badminton.databinding.ItemHomeNewsBallstarBindingImpl;
import com.welbetia.badminton.databinding.ItemHomeNewsBallstarChildNewsBindingImpl;
import com.welbetia.badminton.databinding.ItemHomeRecommendBallstarBindingImpl;
import com.welbetia.badminton.databinding.ItemHomeRecommendNewsBindingImpl;
import com.welbetia.badminton.databinding.ItemListBallStarRankChildBindingImpl;
import com.welbetia.badminton.databinding.ItemListBallStarRankGroupBindingImpl;
import com.welbetia.badminton.databinding.ItemListCommentBindingImpl;
import com.welbetia.badminton.databinding.ItemListMessageCommentBindingImpl;
import com.welbetia.badminton.databinding.ItemListMessageFollowBindingImpl;
import com.welbetia.badminton.databinding.ItemListMessageZanBindingImpl;
import com.welbetia.badminton.databinding.ItemListNearbyArenaBindingImpl;
import com.welbetia.badminton.databinding.ItemListPhotoTypeImageBindingImpl;
import com.welbetia.badminton.databinding.ItemListPhotoTypeVideoBindingImpl;
import com.welbetia.badminton.databinding.ItemListSearchMemberBindingImpl;
import com.welbetia.badminton.databinding.ItemListSearchResultBallStarBindingImpl;
import com.welbetia.badminton.databinding.ItemListUserFollowBindingImpl;
import com.welbetia.badminton.databinding.ItemListUserZanDynamicBindingImpl;
import com.welbetia.badminton.databinding.ItemSearchBallstarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table here is a static final that is filled once during class initialization and
 * only read afterwards, so one instance holds no state of its own and all instances act the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local ids run from 1 to 33 with no gaps, one per layout, and each matches one case in
   * getDataBinder. None may be 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "layout not handled here". A new layout needs a new constant, a put
   * in the static block below, a case in the switch and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBALLSTARMAIN = 1;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 2;

  private static final int LAYOUT_ACTIVITYTEST = 3;

  private static final int LAYOUT_ACTIVITYUSERMAIN = 4;

  private static final int LAYOUT_DIALOGBALLSTARINFO = 5;

  private static final int LAYOUT_FRAGMENTUSER = 6;

  private static final int LAYOUT_INCLUDEDYNAMICBOTTOMINFO = 7;

  private static final int LAYOUT_INCLUDEDYNAMICHEADINFO = 8;

  private static final int LAYOUT_ITEMBALLCOURSE = 9;

  private static final int LAYOUT_ITEMBALLSTARRANK = 10;

  private static final int LAYOUT_ITEMDYNAMICLISTTYPEIMAGE = 11;

  private static final int LAYOUT_ITEMDYNAMICLISTTYPETEXT = 12;

  private static final int LAYOUT_ITEMDYNAMICLISTTYPEVIDEO = 13;

  private static final int LAYOUT_ITEMGRIDDYNAMICIMAGE = 14;

  private static final int LAYOUT_ITEMGRIDNEWS = 15;

  private static final int LAYOUT_ITEMHOMENEWSBALLSTAR = 16;

  private static final int LAYOUT_ITEMHOMENEWSBALLSTARCHILDNEWS = 17;

  private static final int LAYOUT_ITEMHOMERECOMMENDBALLSTAR = 18;

  private static final int LAYOUT_ITEMHOMERECOMMENDNEWS = 19;

  private static final int LAYOUT_ITEMLISTBALLSTARRANKCHILD = 20;

  private static final int LAYOUT_ITEMLISTBALLSTARRANKGROUP = 21;

  private static final int LAYOUT_ITEMLISTCOMMENT = 22;

  private static final int LAYOUT_ITEMLISTMESSAGECOMMENT = 23;

  private static final int LAYOUT_ITEMLISTMESSAGEFOLLOW = 24;

  private static final int LAYOUT_ITEMLISTMESSAGEZAN = 25;

  private static final int LAYOUT_ITEMLISTNEARBYARENA = 26;

  private static final int LAYOUT_ITEMLISTPHOTOTYPEIMAGE = 27;

  private static final int LAYOUT_ITEMLISTPHOTOTYPEVIDEO = 28;

  private static final int LAYOUT_ITEMLISTSEARCHMEMBER = 29;

  private static final int LAYOUT_ITEMLISTSEARCHRESULTBALLSTAR = 30;

  private static final int LAYOUT_ITEMLISTUSERFOLLOW = 31;

  private static final int LAYOUT_ITEMLISTUSERZANDYNAMIC = 32;

  private static final int LAYOUT_ITEMSEARCHBALLSTAR = 33;

  /**
   * Maps the real R.layout id, which is a large resource integer, to the dense local id the switch
   * uses. The capacity of 33 matches the number of puts below, so the array does not have to grow
   * while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one layout resource with its local constant. If a layout id appeared twice,
    // the later put would replace the earlier one and that layout would route to the later case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.activity_ball_star_main, LAYOUT_ACTIVITYBALLSTARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.activity_user_main, LAYOUT_ACTIVITYUSERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.dialog_ball_star_info, LAYOUT_DIALOGBALLSTARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.include_dynamic_bottom_info, LAYOUT_INCLUDEDYNAMICBOTTOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.include_dynamic_head_info, LAYOUT_INCLUDEDYNAMICHEADINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_ball_course, LAYOUT_ITEMBALLCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_ball_star_rank, LAYOUT_ITEMBALLSTARRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_dynamic_list_type_image, LAYOUT_ITEMDYNAMICLISTTYPEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_dynamic_list_type_text, LAYOUT_ITEMDYNAMICLISTTYPETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_dynamic_list_type_video, LAYOUT_ITEMDYNAMICLISTTYPEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_grid_dynamic_image, LAYOUT_ITEMGRIDDYNAMICIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_grid_news, LAYOUT_ITEMGRIDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_home_news_ballstar, LAYOUT_ITEMHOMENEWSBALLSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_home_news_ballstar_child_news, LAYOUT_ITEMHOMENEWSBALLSTARCHILDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_home_recommend_ballstar, LAYOUT_ITEMHOMERECOMMENDBALLSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_home_recommend_news, LAYOUT_ITEMHOMERECOMMENDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_ball_star_rank_child, LAYOUT_ITEMLISTBALLSTARRANKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_ball_star_rank_group, LAYOUT_ITEMLISTBALLSTARRANKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_comment, LAYOUT_ITEMLISTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_message_comment, LAYOUT_ITEMLISTMESSAGECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_message_follow, LAYOUT_ITEMLISTMESSAGEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_message_zan, LAYOUT_ITEMLISTMESSAGEZAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_nearby_arena, LAYOUT_ITEMLISTNEARBYARENA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_photo_type_image, LAYOUT_ITEMLISTPHOTOTYPEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_photo_type_video, LAYOUT_ITEMLISTPHOTOTYPEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_search_member, LAYOUT_ITEMLISTSEARCHMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_search_result_ball_star, LAYOUT_ITEMLISTSEARCHRESULTBALLSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_user_follow, LAYOUT_ITEMLISTUSERFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_list_user_zan_dynamic, LAYOUT_ITEMLISTUSERZANDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welbetia.badminton.R.layout.item_search_ballstar, LAYOUT_ITEMSEARCHBALLSTAR);
  }

  /**
   * Builds the binding for one inflated layout root. Example: passing R.layout.item_grid_news
   * gives local id 15, which selects the LAYOUT_ITEMGRIDNEWS case. That case needs the tag
   * "layout/item_grid_news_0" and returns a new ItemGridNewsBindingImpl for the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id is not an error here: get returns 0, the if below is skipped, and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this mapper, so views from
      // layouts it does not handle are never checked for a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails at once with a RuntimeException, before any
      // binding class is built, since nothing is left to match against.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. Any positive value from the lookup is one of the 33
      // constants, so every value that reaches the switch either returns a binding or throws.
      switch(localizedLayoutId) {
        // Each case follows the same pattern: an exact string match on the tag returns the
        // binding, and any other tag throws an IllegalArgumentException naming the layout. The
        // check ties the view to the layout id that was passed in, so a view inflated from a
        // different layout is rejected rather than bound with the wrong class.
        case  LAYOUT_ACTIVITYBALLSTARMAIN: {
          // The literal is written first so that equals is called on a non-null String. A tag that
          // is not a String, or a String with any other suffix such as "_1", fails the match and
          // reaches the throw below.
          if("layout/activity_ball_star_main_0".equals(tag)) {
            return new ActivityBallStarMainBindingImpl(component, view);
          }
          // The message adds the tag through string concatenation, which calls its toString. A
          // non-String tag therefore shows up in the message as that object's text form.
          throw new IllegalArgumentException("The tag for activity_ball_star_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
          if("layout/activity_dynamic_detail_0".equals(tag)) {
            return new ActivityDynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMAIN: {
          if("layout/activity_user_main_0".equals(tag)) {
            return new ActivityUserMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBALLSTARINFO: {
          if("layout/dialog_ball_star_info_0".equals(tag)) {
            return new DialogBallStarInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ball_star_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDYNAMICBOTTOMINFO: {
          if("layout/include_dynamic_bottom_info_0".equals(tag)) {
            return new IncludeDynamicBottomInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_dynamic_bottom_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDYNAMICHEADINFO: {
          if("layout/include_dynamic_head_info_0".equals(tag)) {
            return new IncludeDynamicHeadInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_dynamic_head_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALLCOURSE: {
          if("layout/item_ball_course_0".equals(tag)) {
            return new ItemBallCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ball_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALLSTARRANK: {
          if("layout/item_ball_star_rank_0".equals(tag)) {
            return new ItemBallStarRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ball_star_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICLISTTYPEIMAGE: {
          if("layout/item_dynamic_list_type_image_0".equals(tag)) {
            return new ItemDynamicListTypeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_list_type_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICLISTTYPETEXT: {
          if("layout/item_dynamic_list_type_text_0".equals(tag)) {
            return new ItemDynamicListTypeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_list_type_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICLISTTYPEVIDEO: {
          if("layout/item_dynamic_list_type_video_0".equals(tag)) {
            return new ItemDynamicListTypeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_list_type_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDDYNAMICIMAGE: {
          if("layout/item_grid_dynamic_image_0".equals(tag)) {
            return new ItemGridDynamicImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_dynamic_image is invalid. Received: " + tag);
        }
        // Local id 15 is the value stored for R.layout.item_grid_news in the static block, so this
        // case is where that layout id ends up.
        case  LAYOUT_ITEMGRIDNEWS: {
          if("layout/item_grid_news_0".equals(tag)) {
            return new ItemGridNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENEWSBALLSTAR: {
          if("layout/item_home_news_ballstar_0".equals(tag)) {
            return new ItemHomeNewsBallstarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_news_ballstar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENEWSBALLSTARCHILDNEWS: {
          if("layout/item_home_news_ballstar_child_news_0".equals(tag)) {
            return new ItemHomeNewsBallstarChildNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_news_ballstar_child_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDBALLSTAR: {
          if("layout/item_home_recommend_ballstar_0".equals(tag)) {
            return new ItemHomeRecommendBallstarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_ballstar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDNEWS: {
          if("layout/item_home_recommend_news_0".equals(tag)) {
            return new ItemHomeRecommendNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTBALLSTARRANKCHILD: {
          if("layout/item_list_ball_star_rank_child_0".equals(tag)) {
            return new ItemListBallStarRankChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_ball_star_rank_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTBALLSTARRANKGROUP: {
          if("layout/item_list_ball_star_rank_group_0".equals(tag)) {
            return new ItemListBallStarRankGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_ball_star_rank_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCOMMENT: {
          if("layout/item_list_comment_0".equals(tag)) {
            return new ItemListCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMESSAGECOMMENT: {
          if("layout/item_list_message_comment_0".equals(tag)) {
            return new ItemListMessageCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_message_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMESSAGEFOLLOW: {
          if("layout/item_list_message_follow_0".equals(tag)) {
            return new ItemListMessageFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_message_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMESSAGEZAN: {
          if("layout/item_list_message_zan_0".equals(tag)) {
            return new ItemListMessageZanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_message_zan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTNEARBYARENA: {
          if("layout/item_list_nearby_arena_0".equals(tag)) {
            return new ItemListNearbyArenaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_nearby_arena is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTPHOTOTYPEIMAGE: {
          if("layout/item_list_photo_type_image_0".equals(tag)) {
            return new ItemListPhotoTypeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_photo_type_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTPHOTOTYPEVIDEO: {
          if("layout/item_list_photo_type_video_0".equals(tag)) {
            return new ItemListPhotoTypeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_photo_type_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSEARCHMEMBER: {
          if("layout/item_list_search_member_0".equals(tag)) {
            return new ItemListSearchMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_search_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSEARCHRESULTBALLSTAR: {
          if("layout/item_list_search_result_ball_star_0".equals(tag)) {
            return new ItemListSearchResultBallStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_search_result_ball_star is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTUSERFOLLOW: {
          if("layout/item_list_user_follow_0".equals(tag)) {
            return new ItemListUserFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_user_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTUSERZANDYNAMIC: {
          if("layout/item_list_user_zan_dynamic_0".equals(tag)) {
            return new ItemListUserZanDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_user_zan_dynamic is invalid. Received: " + tag);
        }
        // The last case, local id 33, is the highest value the lookup holds. There is no case
        // above it, and no other value can come out of the lookup.
        case  LAYOUT_ITEMSEARCHBALLSTAR: {
          if("layout/item_search_ballstar_0".equals(tag)) {
            return new ItemSearchBallstarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_ballstar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. A caller gets null
    // rather than an exception for layouts this mapper does not know.
    return null;
  }

  /**
   * Variant for a layout whose content is given as several root views instead of one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same layout-id narrowing as the single-view method, so an unknown layout id again
    // ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check there is no switch, so this method returns null for every layout id,
    // known or not. For a known layout it throws first only when views[0] has no tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its layout resource id. Example:
   * "layout/fragment_user_0" returns R.layout.fragment_user.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reaching the map. A HashMap would accept a null key anyway, but
    // no null key is ever stored, so 0 comes back either way.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup starts its static initializer, so the string map is
    // built only when this method is first called and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 marks "not found" because a valid layout resource id is never 0. Unboxing happens only
    // after the null check, so a missing key cannot throw a NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name, for example 9 gives "item". Ids outside 0 to 13
   * give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its array. Later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. The data binding framework also consults the
   * mappers in this list, so layouts and property ids held by the library's base adapters resolve
   * as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call, so callers do not share a dependency list or its
    // mapper objects through this method.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-id-to-name table in a nested class of its own, so the table is built only
   * when convertBrIdToString is first used.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the 14 entries below, with keys 0 to 13 and no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 maps to "_all", the name the data binding library uses for a change that touches
      // every property. The remaining ids follow the alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "ballStar");
      sKeys.put(2, "comment");
      sKeys.put(3, "commentUser");
      sKeys.put(4, "dynamic");
      sKeys.put(5, "img1");
      sKeys.put(6, "img2");
      sKeys.put(7, "img3");
      sKeys.put(8, "info");
      sKeys.put(9, "item");
      sKeys.put(10, "like");
      sKeys.put(11, "message");
      sKeys.put(12, "path");
      sKeys.put(13, "user");
    }
  }

  /**
   * Holds the string-to-layout-id table that getLayoutId reads. It is the inverse of the tag
   * strings tested in getDataBinder and must list the same 33 layouts with the same "_0" tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 33 rounds up to a table of 64 buckets. At the default load factor of
     * 0.75 that allows 48 entries, so the 33 puts below never cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is "layout/", then the layout name, then "_0", which is the exact tag that
      // getDataBinder compares against. Changing a key here without changing the literal in the
      // matching case would make getLayoutId and getDataBinder disagree for that layout.
      sKeys.put("layout/activity_ball_star_main_0", com.welbetia.badminton.R.layout.activity_ball_star_main);
      sKeys.put("layout/activity_dynamic_detail_0", com.welbetia.badminton.R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_test_0", com.welbetia.badminton.R.layout.activity_test);
      sKeys.put("layout/activity_user_main_0", com.welbetia.badminton.R.layout.activity_user_main);
      sKeys.put("layout/dialog_ball_star_info_0", com.welbetia.badminton.R.layout.dialog_ball_star_info);
      sKeys.put("layout/fragment_user_0", com.welbetia.badminton.R.layout.fragment_user);
      sKeys.put("layout/include_dynamic_bottom_info_0", com.welbetia.badminton.R.layout.include_dynamic_bottom_info);
      sKeys.put("layout/include_dynamic_head_info_0", com.welbetia.badminton.R.layout.include_dynamic_head_info);
      sKeys.put("layout/item_ball_course_0", com.welbetia.badminton.R.layout.item_ball_course);
      sKeys.put("layout/item_ball_star_rank_0", com.welbetia.badminton.R.layout.item_ball_star_rank);
      sKeys.put("layout/item_dynamic_list_type_image_0", com.welbetia.badminton.R.layout.item_dynamic_list_type_image);
      sKeys.put("layout/item_dynamic_list_type_text_0", com.welbetia.badminton.R.layout.item_dynamic_list_type_text);
      sKeys.put("layout/item_dynamic_list_type_video_0", com.welbetia.badminton.R.layout.item_dynamic_list_type_video);
      sKeys.put("layout/item_grid_dynamic_image_0", com.welbetia.badminton.R.layout.item_grid_dynamic_image);
      sKeys.put("layout/item_grid_news_0", com.welbetia.badminton.R.layout.item_grid_news);
      sKeys.put("layout/item_home_news_ballstar_0", com.welbetia.badminton.R.layout.item_home_news_ballstar);
      sKeys.put("layout/item_home_news_ballstar_child_news_0", com.welbetia.badminton.R.layout.item_home_news_ballstar_child_news);
      sKeys.put("layout/item_home_recommend_ballstar_0", com.welbetia.badminton.R.layout.item_home_recommend_ballstar);
      sKeys.put("layout/item_home_recommend_news_0", com.welbetia.badminton.R.layout.item_home_recommend_news);
      sKeys.put("layout/item_list_ball_star_rank_child_0", com.welbetia.badminton.R.layout.item_list_ball_star_rank_child);
      sKeys.put("layout/item_list_ball_star_rank_group_0", com.welbetia.badminton.R.layout.item_list_ball_star_rank_group);
      sKeys.put("layout/item_list_comment_0", com.welbetia.badminton.R.layout.item_list_comment);
      sKeys.put("layout/item_list_message_comment_0", com.welbetia.badminton.R.layout.item_list_message_comment);
      sKeys.put("layout/item_list_message_follow_0", com.welbetia.badminton.R.layout.item_list_message_follow);
      sKeys.put("layout/item_list_message_zan_0", com.welbetia.badminton.R.layout.item_list_message_zan);
      sKeys.put("layout/item_list_nearby_arena_0", com.welbetia.badminton.R.layout.item_list_nearby_arena);
      sKeys.put("layout/item_list_photo_type_image_0", com.welbetia.badminton.R.layout.item_list_photo_type_image);
      sKeys.put("layout/item_list_photo_type_video_0", com.welbetia.badminton.R.layout.item_list_photo_type_video);
      sKeys.put("layout/item_list_search_member_0", com.welbetia.badminton.R.layout.item_list_search_member);
      sKeys.put("layout/item_list_search_result_ball_star_0", com.welbetia.badminton.R.layout.item_list_search_result_ball_star);
      sKeys.put("layout/item_list_user_follow_0", com.welbetia.badminton.R.layout.item_list_user_follow);
      sKeys.put("layout/item_list_user_zan_dynamic_0", com.welbetia.badminton.R.layout.item_list_user_zan_dynamic);
      sKeys.put("layout/item_search_ballstar_0", com.welbetia.badminton.R.layout.item_search_ballstar);
    }
  }
}
