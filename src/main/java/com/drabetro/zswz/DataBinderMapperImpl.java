/*
 * Builds data-binding objects for this app's layouts and answers the reverse lookups that the
 * androidx data binding library asks of a mapper. A layout resource id passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a compact internal number from 1 to 93. getDataBinder then checks
 * the root view's tag and picks one of two helper switches by block of 50, and the helper builds
 * the binding only when the tag names that exact layout. getLayoutId runs the other way, from tag
 * string to resource id, through InnerLayoutIdLookup, while convertBrIdToString and
 * collectDependencies answer from fixed data. All tables are static, filled once in static
 * initializers, and the methods here only read them.
 */
package com.drabetro.zswz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.databinding.ActivityAboutUsBindingImpl;
import com.drabetro.zswz.databinding.ActivityActionDetailBindingImpl;
import com.drabetro.zswz.databinding.ActivityActionSignUpDetailBindingImpl;
import com.drabetro.zswz.databinding.ActivityArticleDetailBindingImpl;
import com.drabetro.zswz.databinding.ActivityArticleLinkToDetailBindingImpl;
import com.drabetro.zswz.databinding.ActivityCateNewsBindingImpl;
import com.drabetro.zswz.databinding.ActivityChangPhoneBindingImpl;
import com.drabetro.zswz.databinding.ActivityCircleDetailsBindingImpl;
import com.drabetro.zswz.databinding.ActivityCircleMoreBindingImpl;
import com.drabetro.zswz.databinding.ActivityCommentBindingImpl;
import com.drabetro.zswz.databinding.ActivityCommentMeBindingImpl;
import com.drabetro.zswz.databinding.ActivityCyCommentBindingImpl;
import com.drabetro.zswz.databinding.ActivityEditPasswordBindingImpl;
import com.drabetro.zswz.databinding.ActivityFeedBackBindingImpl;
import com.drabetro.zswz.databinding.ActivityFeedDetailsBindingImpl;
import com.drabetro.zswz.databinding.ActivityFeedPressDetailsBindingImpl;
import com.drabetro.zswz.databinding.ActivityFollowDetailsBindingImpl;
import com.drabetro.zswz.databinding.ActivityGiveShakeBindingImpl;
import com.drabetro.zswz.databinding.ActivityGroupPicsDetailBindingImpl;
import com.drabetro.zswz.databinding.ActivityGuideBindingImpl;
import com.drabetro.zswz.databinding.ActivityHomeBindingImpl;
import com.drabetro.zswz.databinding.ActivityInvitationCodeBindingImpl;
import com.drabetro.zswz.databinding.ActivityLandscapePlaybackVideoBindingImpl;
import com.drabetro.zswz.databinding.ActivityLinkWebViewBindingImpl;
import com.drabetro.zswz.databinding.ActivityMyCircleBindingImpl;
import com.drabetro.zswz.databinding.ActivityMyFeedPressBindingImpl;
import com.drabetro.zswz.databinding.ActivityMyPostBindingImpl;
import com.drabetro.zswz.databinding.ActivityMyTopicBindingImpl;
import com.drabetro.zswz.databinding.ActivityNewLoginBindingImpl;
import com.drabetro.zswz.databinding.ActivityNewVideosDetailBindingImpl;
import com.drabetro.zswz.databinding.ActivityNewsContentWebViewBindingImpl;
import com.drabetro.zswz.databinding.ActivityNewsFeedBindingImpl;
import com.drabetro.zswz.databinding.ActivityPdfViewBindingImpl;
import com.drabetro.zswz.databinding.ActivityPreviewVideoAndPicturesBindingImpl;
import com.drabetro.zswz.databinding.ActivityReadNewsBindingImpl;
import com.drabetro.zswz.databinding.ActivityRegisteredBindingImpl;
import com.drabetro.zswz.databinding.ActivityReleaseCircleBindingImpl;
import com.drabetro.zswz.databinding.ActivityReleaseCircleLabelBindingImpl;
import com.drabetro.zswz.databinding.ActivityReleaseFeedBindingImpl;
import com.drabetro.zswz.databinding.ActivityReleaseTextBindingImpl;
import com.drabetro.zswz.databinding.ActivityReleaseTopicBindingImpl;
import com.drabetro.zswz.databinding.ActivitySearchNewsBindingImpl;
import com.drabetro.zswz.databinding.ActivitySelectCircleBindingImpl;
import com.drabetro.zswz.databinding.ActivitySelectTopicBindingImpl;
import com.drabetro.zswz.databinding.ActivitySettingTextBindingImpl;
import com.drabetro.zswz.databinding.ActivitySingleImageBindingImpl;
import com.drabetro.zswz.databinding.ActivitySlideVideoBindingImpl;
import com.drabetro.zswz.databinding.ActivitySmsloginBindingImpl;
import com.drabetro.zswz.databinding.ActivitySokeBindingImpl;
import com.drabetro.zswz.databinding.ActivitySokingUserDetailsBindingImpl;
import com.drabetro.zswz.databinding.ActivitySplashBindingImpl;
import com.drabetro.zswz.databinding.ActivitySurveyDetailBindingImpl;
import com.drabetro.zswz.databinding.ActivityTopicDetailsBindingImpl;
import com.drabetro.zswz.databinding.ActivityUserCenterBindingImpl;
import com.drabetro.zswz.databinding.ActivityUserChangeBindingImpl;
import com.drabetro.zswz.databinding.ActivityUserInfoBindingImpl;
import com.drabetro.zswz.databinding.ActivityUserLoginBindingImpl;
import com.drabetro.zswz.databinding.ActivityUserLogoutBindingImpl;
import com.drabetro.zswz.databinding.ActivityVideosDetailBindingImpl;
import com.drabetro.zswz.databinding.ActivityVoteDetailBindingImpl;
import com.drabetro.zswz.databinding.ActivityWebViewBindingImpl;
import com.drabetro.zswz.databinding.ActivityWeiboLinkDetailBindingImpl;
import com.drabetro.zswz.databinding.FragmentBeUseBindingImpl;
import com.drabetro.zswz.databinding.FragmentCommunityBindingImpl;
import com.drabetro.zswz.databinding.FragmentHuoDongBindingImpl;
import com.drabetro.zswz.databinding.FragmentInputCodeBindingImpl;
import com.drabetro.zswz.databinding.FragmentListCodeBindingImpl;
import com.drabetro.zswz.databinding.FragmentLivestreamBindingImpl;
import com.drabetro.zswz.databinding.FragmentLoadImageBindingImpl;
import com.drabetro.zswz.databinding.FragmentLoadVideoBindingImpl;
import com.drabetro.zswz.databinding.FragmentMainBindingImpl;
import com.drabetro.zswz.databinding.FragmentMyBindingImpl;
import com.drabetro.zswz.databinding.FragmentMyCodeBindingImpl;
import com.drabetro.zswz.databinding.FragmentMyJoinedCircleBindingImpl;
import com.drabetro.zswz.databinding.FragmentMyManageCircleBindingImpl;
import com.drabetro.zswz.databinding.FragmentNewsFirstBindingImpl;
import com.drabetro.zswz.databinding.FragmentSokeBindingImpl;
import com.drabetro.zswz.databinding.FragmentSokingFollowBindingImpl;
import com.drabetro.zswz.databinding.FragmentSubnewsBindingImpl;
import com.drabetro.zswz.databinding.FragmentTopicBindingImpl;
import com.drabetro.zswz.databinding.FragmentVideoBindingImpl;
import com.drabetro.zswz.databinding.FragmentWebviewBindingImpl;
import com.drabetro.zswz.databinding.FragmentWenzhouTrainBindingImpl;
import com.drabetro.zswz.databinding.LayoutBootomItemZanBindingImpl;
import com.drabetro.zswz.databinding.LayoutCyCommentBottomBindingImpl;
import com.drabetro.zswz.databinding.LayoutNewsDetailBottomZanBindingImpl;
import com.drabetro.zswz.databinding.LayoutPicBootomItemBindingImpl;
import com.drabetro.zswz.databinding.LayoutTitleBarBindingImpl;
import com.drabetro.zswz.databinding.LayoutViewNewsDetailTopBindingImpl;
import com.drabetro.zswz.databinding.PopCommentChooseChannelBindingImpl;
import com.drabetro.zswz.databinding.VideoPlayToolsBindingImpl;
import com.drabetro.zswz.databinding.ViewBottomToolBindingImpl;
import com.drabetro.zswz.databinding.ViewLoadingNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here must appear in four places that are kept in step: a LAYOUT_ constant, a
 * put in the static block below, a case in one of the two helpers, and an entry in
 * InnerLayoutIdLookup. A new layout takes the next free internal number, and that number decides
 * which helper must hold its case. Numbers above 100 would give method index 2, which the switch
 * in getDataBinder has no case for, so such a layout would silently get null.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key;
   * getDataBinder treats a result of 0 as an unknown layout and returns null, so no real layout
   * may use 0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * Numbers run consecutively with no gaps, and the order here is the same as in the static block,
   * the helper cases and InnerLayoutIdLookup, which makes a missing or misplaced entry easier to
   * spot.
   */
  private static final int LAYOUT_ACTIVITYACTIONDETAIL = 2;

  private static final int LAYOUT_ACTIVITYACTIONSIGNUPDETAIL = 3;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYARTICLELINKTODETAIL = 5;

  private static final int LAYOUT_ACTIVITYCATENEWS = 6;

  private static final int LAYOUT_ACTIVITYCHANGPHONE = 7;

  private static final int LAYOUT_ACTIVITYCIRCLEDETAILS = 8;

  private static final int LAYOUT_ACTIVITYCIRCLEMORE = 9;

  private static final int LAYOUT_ACTIVITYCOMMENT = 10;

  private static final int LAYOUT_ACTIVITYCOMMENTME = 11;

  private static final int LAYOUT_ACTIVITYCYCOMMENT = 12;

  private static final int LAYOUT_ACTIVITYEDITPASSWORD = 13;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 14;

  private static final int LAYOUT_ACTIVITYFEEDDETAILS = 15;

  private static final int LAYOUT_ACTIVITYFEEDPRESSDETAILS = 16;

  private static final int LAYOUT_ACTIVITYFOLLOWDETAILS = 17;

  private static final int LAYOUT_ACTIVITYGIVESHAKE = 18;

  private static final int LAYOUT_ACTIVITYGROUPPICSDETAIL = 19;

  private static final int LAYOUT_ACTIVITYGUIDE = 20;

  private static final int LAYOUT_ACTIVITYHOME = 21;

  private static final int LAYOUT_ACTIVITYINVITATIONCODE = 22;

  private static final int LAYOUT_ACTIVITYLANDSCAPEPLAYBACKVIDEO = 23;

  private static final int LAYOUT_ACTIVITYLINKWEBVIEW = 24;

  private static final int LAYOUT_ACTIVITYMYCIRCLE = 25;

  private static final int LAYOUT_ACTIVITYMYFEEDPRESS = 26;

  private static final int LAYOUT_ACTIVITYMYPOST = 27;

  private static final int LAYOUT_ACTIVITYMYTOPIC = 28;

  private static final int LAYOUT_ACTIVITYNEWLOGIN = 29;

  private static final int LAYOUT_ACTIVITYNEWVIDEOSDETAIL = 30;

  private static final int LAYOUT_ACTIVITYNEWSCONTENTWEBVIEW = 31;

  private static final int LAYOUT_ACTIVITYNEWSFEED = 32;

  private static final int LAYOUT_ACTIVITYPDFVIEW = 33;

  private static final int LAYOUT_ACTIVITYPREVIEWVIDEOANDPICTURES = 34;

  private static final int LAYOUT_ACTIVITYREADNEWS = 35;

  private static final int LAYOUT_ACTIVITYREGISTERED = 36;

  private static final int LAYOUT_ACTIVITYRELEASECIRCLE = 37;

  private static final int LAYOUT_ACTIVITYRELEASECIRCLELABEL = 38;

  private static final int LAYOUT_ACTIVITYRELEASEFEED = 39;

  private static final int LAYOUT_ACTIVITYRELEASETEXT = 40;

  private static final int LAYOUT_ACTIVITYRELEASETOPIC = 41;

  private static final int LAYOUT_ACTIVITYSEARCHNEWS = 42;

  private static final int LAYOUT_ACTIVITYSELECTCIRCLE = 43;

  private static final int LAYOUT_ACTIVITYSELECTTOPIC = 44;

  private static final int LAYOUT_ACTIVITYSETTINGTEXT = 45;

  private static final int LAYOUT_ACTIVITYSINGLEIMAGE = 46;

  private static final int LAYOUT_ACTIVITYSLIDEVIDEO = 47;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 48;

  private static final int LAYOUT_ACTIVITYSOKE = 49;

  /**
   * Last number in block 0: (50 - 1) / 50 = 0, so this layout is built by
   * internalGetViewDataBinding0, where it is the final case.
   */
  private static final int LAYOUT_ACTIVITYSOKINGUSERDETAILS = 50;

  /**
   * First number in block 1: (51 - 1) / 50 = 1, so from here on the cases live in
   * internalGetViewDataBinding1. Renumbering a constant across this boundary without moving its
   * case would make its lookup fall through to return null.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 51;

  private static final int LAYOUT_ACTIVITYSURVEYDETAIL = 52;

  private static final int LAYOUT_ACTIVITYTOPICDETAILS = 53;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 54;

  private static final int LAYOUT_ACTIVITYUSERCHANGE = 55;

  private static final int LAYOUT_ACTIVITYUSERINFO = 56;

  private static final int LAYOUT_ACTIVITYUSERLOGIN = 57;

  private static final int LAYOUT_ACTIVITYUSERLOGOUT = 58;

  private static final int LAYOUT_ACTIVITYVIDEOSDETAIL = 59;

  private static final int LAYOUT_ACTIVITYVOTEDETAIL = 60;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 61;

  private static final int LAYOUT_ACTIVITYWEIBOLINKDETAIL = 62;

  /**
   * Fragment layouts continue the same sequence straight after the activity layouts; the routing
   * treats them exactly like activity layouts, as only the number matters for dispatch.
   */
  private static final int LAYOUT_FRAGMENTBEUSE = 63;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 64;

  private static final int LAYOUT_FRAGMENTHUODONG = 65;

  private static final int LAYOUT_FRAGMENTINPUTCODE = 66;

  private static final int LAYOUT_FRAGMENTLISTCODE = 67;

  private static final int LAYOUT_FRAGMENTLIVESTREAM = 68;

  private static final int LAYOUT_FRAGMENTLOADIMAGE = 69;

  private static final int LAYOUT_FRAGMENTLOADVIDEO = 70;

  private static final int LAYOUT_FRAGMENTMAIN = 71;

  private static final int LAYOUT_FRAGMENTMY = 72;

  private static final int LAYOUT_FRAGMENTMYCODE = 73;

  private static final int LAYOUT_FRAGMENTMYJOINEDCIRCLE = 74;

  private static final int LAYOUT_FRAGMENTMYMANAGECIRCLE = 75;

  private static final int LAYOUT_FRAGMENTNEWSFIRST = 76;

  private static final int LAYOUT_FRAGMENTSOKE = 77;

  private static final int LAYOUT_FRAGMENTSOKINGFOLLOW = 78;

  private static final int LAYOUT_FRAGMENTSUBNEWS = 79;

  private static final int LAYOUT_FRAGMENTTOPIC = 80;

  private static final int LAYOUT_FRAGMENTVIDEO = 81;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 82;

  private static final int LAYOUT_FRAGMENTWENZHOUTRAIN = 83;

  /**
   * Reusable layout pieces get internal numbers the same way whole screens do, and they follow the
   * same tag check and construction path.
   */
  private static final int LAYOUT_LAYOUTBOOTOMITEMZAN = 84;

  private static final int LAYOUT_LAYOUTCYCOMMENTBOTTOM = 85;

  private static final int LAYOUT_LAYOUTNEWSDETAILBOTTOMZAN = 86;

  private static final int LAYOUT_LAYOUTPICBOOTOMITEM = 87;

  private static final int LAYOUT_LAYOUTTITLEBAR = 88;

  private static final int LAYOUT_LAYOUTVIEWNEWSDETAILTOP = 89;

  private static final int LAYOUT_POPCOMMENTCHOOSECHANNEL = 90;

  private static final int LAYOUT_VIDEOPLAYTOOLS = 91;

  private static final int LAYOUT_VIEWBOTTOMTOOL = 92;

  /**
   * Highest internal number. It equals the capacity 93 given to both INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys, and (93 - 1) / 50 = 1 keeps it in the second helper.
   */
  private static final int LAYOUT_VIEWLOADINGNEW = 93;

  /**
   * Maps R.layout resource ids to the compact internal numbers above, so the helpers can switch on
   * small constants instead of resource ids. With capacity 93 and 93 puts, the array does not need
   * to grow while the static block runs. Any key that was never put reads back as 0.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(93);

  static {
    // Runs once when the class is initialized, before any override can be called. Each put pairs
    // one layout resource with its constant. A second put for the same resource id would replace
    // the first, leaving the earlier constant, and its helper case, unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_action_detail, LAYOUT_ACTIVITYACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_action_sign_up_detail, LAYOUT_ACTIVITYACTIONSIGNUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_article_link_to_detail, LAYOUT_ACTIVITYARTICLELINKTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_cate_news, LAYOUT_ACTIVITYCATENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_chang_phone, LAYOUT_ACTIVITYCHANGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_circle_details, LAYOUT_ACTIVITYCIRCLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_circle_more, LAYOUT_ACTIVITYCIRCLEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_comment_me, LAYOUT_ACTIVITYCOMMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_cy_comment, LAYOUT_ACTIVITYCYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_edit_password, LAYOUT_ACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_feed_details, LAYOUT_ACTIVITYFEEDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_feed_press_details, LAYOUT_ACTIVITYFEEDPRESSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_follow_details, LAYOUT_ACTIVITYFOLLOWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_give_shake, LAYOUT_ACTIVITYGIVESHAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_group_pics_detail, LAYOUT_ACTIVITYGROUPPICSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_invitation_code, LAYOUT_ACTIVITYINVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_landscape_playback_video, LAYOUT_ACTIVITYLANDSCAPEPLAYBACKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_link_web_view, LAYOUT_ACTIVITYLINKWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_my_circle, LAYOUT_ACTIVITYMYCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_my_feed_press, LAYOUT_ACTIVITYMYFEEDPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_my_post, LAYOUT_ACTIVITYMYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_my_topic, LAYOUT_ACTIVITYMYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_new_videos_detail, LAYOUT_ACTIVITYNEWVIDEOSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_news_content_web_view, LAYOUT_ACTIVITYNEWSCONTENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_news_feed, LAYOUT_ACTIVITYNEWSFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_preview_video_and_pictures, LAYOUT_ACTIVITYPREVIEWVIDEOANDPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_read_news, LAYOUT_ACTIVITYREADNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_registered, LAYOUT_ACTIVITYREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_release_circle, LAYOUT_ACTIVITYRELEASECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_release_circle_label, LAYOUT_ACTIVITYRELEASECIRCLELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_release_feed, LAYOUT_ACTIVITYRELEASEFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_release_text, LAYOUT_ACTIVITYRELEASETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_release_topic, LAYOUT_ACTIVITYRELEASETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_search_news, LAYOUT_ACTIVITYSEARCHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_select_circle, LAYOUT_ACTIVITYSELECTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_select_topic, LAYOUT_ACTIVITYSELECTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_setting_text, LAYOUT_ACTIVITYSETTINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_single_image, LAYOUT_ACTIVITYSINGLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_slide_video, LAYOUT_ACTIVITYSLIDEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_smslogin, LAYOUT_ACTIVITYSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_soke, LAYOUT_ACTIVITYSOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_soking_user_details, LAYOUT_ACTIVITYSOKINGUSERDETAILS);
    // activity_splash maps to 51, the first number handled by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_survey_detail, LAYOUT_ACTIVITYSURVEYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_topic_details, LAYOUT_ACTIVITYTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_user_change, LAYOUT_ACTIVITYUSERCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_user_login, LAYOUT_ACTIVITYUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_user_logout, LAYOUT_ACTIVITYUSERLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_videos_detail, LAYOUT_ACTIVITYVIDEOSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_vote_detail, LAYOUT_ACTIVITYVOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.activity_weibo_link_detail, LAYOUT_ACTIVITYWEIBOLINKDETAIL);
    // fragment_be_use maps to 63. The fragment entries follow directly after the last activity
    // entry, 62.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_be_use, LAYOUT_FRAGMENTBEUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_huo_dong, LAYOUT_FRAGMENTHUODONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_input_code, LAYOUT_FRAGMENTINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_list_code, LAYOUT_FRAGMENTLISTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_livestream, LAYOUT_FRAGMENTLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_load_image, LAYOUT_FRAGMENTLOADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_load_video, LAYOUT_FRAGMENTLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_my_code, LAYOUT_FRAGMENTMYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_my_joined_circle, LAYOUT_FRAGMENTMYJOINEDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_my_manage_circle, LAYOUT_FRAGMENTMYMANAGECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_news_first, LAYOUT_FRAGMENTNEWSFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_soke, LAYOUT_FRAGMENTSOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_soking_follow, LAYOUT_FRAGMENTSOKINGFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_subnews, LAYOUT_FRAGMENTSUBNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.fragment_wenzhou_train, LAYOUT_FRAGMENTWENZHOUTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.layout_bootom_item_zan, LAYOUT_LAYOUTBOOTOMITEMZAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.layout_cy_comment_bottom, LAYOUT_LAYOUTCYCOMMENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.layout_news_detail_bottom_zan, LAYOUT_LAYOUTNEWSDETAILBOTTOMZAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.layout_pic_bootom_item, LAYOUT_LAYOUTPICBOOTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.layout_view_news_detail_top, LAYOUT_LAYOUTVIEWNEWSDETAILTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.pop_comment_choose_channel, LAYOUT_POPCOMMENTCHOOSECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.video_play_tools, LAYOUT_VIDEOPLAYTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.view_bottom_tool, LAYOUT_VIEWBOTTOMTOOL);
    // Last put, mapping view_loading_new to 93; there are 93 entries in all, matching the array's
    // capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabetro.zswz.R.layout.view_loading_new, LAYOUT_VIEWLOADINGNEW);
  }

  /**
   * Called for a layout with a single root view. It returns a new binding for a known layout with
   * the right tag. It returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. It throws
   * when the root view has no tag, or has a tag other than the one expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0, which is why the next test is > 0 rather than a containment
    // check. Example: activity_splash's resource id yields 51, and a resource id from another
    // module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip straight to return null without reading the view's tag, so views from
    // other modules never reach the tag check here.
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed to whichever helper runs, so both helpers compare the
      // same value.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before either helper runs, for every known layout whose root view carries no tag,
        // so a null tag never reaches a helper.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper method covers a block of 50 internal layout ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50
      // = 1, and id 93 gives 92 / 50 = 1. Subtracting 1 first is what keeps 50 in block 0; without
      // it, 50 / 50 would send that layout to the second helper, which has no case for it.
      switch(methodIndex) {
        case 0: {
          // Passes the internal number, not the resource id, because the helper's cases are the
          // LAYOUT_ constants; numbers 1 to 50 land here.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 93 land here, with the same arguments as the first helper.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for any method index other than 0 or 1; with 93 as the
    // largest number, index 1 is the highest one in use.
    return null;
  }

  /**
   * Handles internal numbers 1 to 50. Every case has the same shape: the tag must equal the single
   * expected string for that layout, and then the matching BindingImpl is built from the component
   * and the root view. Any other tag, including a non-String object, leads to an
   * IllegalArgumentException that carries the received value.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId has already been checked to be positive and in this block. A value that matches
    // no case here falls through to return null instead of throwing.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The literal is the receiver of equals, so a tag of another type just compares unequal
        // instead of causing an error, and control moves on to the throw below.
        if ("layout/activity_about_us_0".equals(tag)) {
          // The component passed to getDataBinder goes to the constructor unchanged. The mapper
          // keeps no reference to the binding, so each call returns a new object.
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // The message names the expected layout and echoes the received tag. Example: a root
        // tagged "layout/activity_action_detail_0" that reaches this case would have that string
        // shown after "Received:".
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIONDETAIL: {
        if ("layout/activity_action_detail_0".equals(tag)) {
          return new ActivityActionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIONSIGNUPDETAIL: {
        if ("layout/activity_action_sign_up_detail_0".equals(tag)) {
          return new ActivityActionSignUpDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_sign_up_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTICLEDETAIL: {
        if ("layout/activity_article_detail_0".equals(tag)) {
          return new ActivityArticleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTICLELINKTODETAIL: {
        if ("layout/activity_article_link_to_detail_0".equals(tag)) {
          return new ActivityArticleLinkToDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_link_to_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATENEWS: {
        if ("layout/activity_cate_news_0".equals(tag)) {
          return new ActivityCateNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cate_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGPHONE: {
        if ("layout/activity_chang_phone_0".equals(tag)) {
          return new ActivityChangPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chang_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCIRCLEDETAILS: {
        if ("layout/activity_circle_details_0".equals(tag)) {
          return new ActivityCircleDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCIRCLEMORE: {
        if ("layout/activity_circle_more_0".equals(tag)) {
          return new ActivityCircleMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENT: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTME: {
        if ("layout/activity_comment_me_0".equals(tag)) {
          return new ActivityCommentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCYCOMMENT: {
        if ("layout/activity_cy_comment_0".equals(tag)) {
          return new ActivityCyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cy_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPASSWORD: {
        if ("layout/activity_edit_password_0".equals(tag)) {
          return new ActivityEditPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDDETAILS: {
        if ("layout/activity_feed_details_0".equals(tag)) {
          return new ActivityFeedDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDPRESSDETAILS: {
        if ("layout/activity_feed_press_details_0".equals(tag)) {
          return new ActivityFeedPressDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_press_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWDETAILS: {
        if ("layout/activity_follow_details_0".equals(tag)) {
          return new ActivityFollowDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIVESHAKE: {
        if ("layout/activity_give_shake_0".equals(tag)) {
          return new ActivityGiveShakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_give_shake is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPPICSDETAIL: {
        if ("layout/activity_group_pics_detail_0".equals(tag)) {
          return new ActivityGroupPicsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_pics_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATIONCODE: {
        if ("layout/activity_invitation_code_0".equals(tag)) {
          return new ActivityInvitationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANDSCAPEPLAYBACKVIDEO: {
        if ("layout/activity_landscape_playback_video_0".equals(tag)) {
          return new ActivityLandscapePlaybackVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_landscape_playback_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINKWEBVIEW: {
        if ("layout/activity_link_web_view_0".equals(tag)) {
          return new ActivityLinkWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_link_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCIRCLE: {
        if ("layout/activity_my_circle_0".equals(tag)) {
          return new ActivityMyCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFEEDPRESS: {
        if ("layout/activity_my_feed_press_0".equals(tag)) {
          return new ActivityMyFeedPressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_feed_press is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPOST: {
        if ("layout/activity_my_post_0".equals(tag)) {
          return new ActivityMyPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTOPIC: {
        if ("layout/activity_my_topic_0".equals(tag)) {
          return new ActivityMyTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWLOGIN: {
        if ("layout/activity_new_login_0".equals(tag)) {
          return new ActivityNewLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWVIDEOSDETAIL: {
        if ("layout/activity_new_videos_detail_0".equals(tag)) {
          return new ActivityNewVideosDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_videos_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSCONTENTWEBVIEW: {
        if ("layout/activity_news_content_web_view_0".equals(tag)) {
          return new ActivityNewsContentWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_content_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSFEED: {
        if ("layout/activity_news_feed_0".equals(tag)) {
          return new ActivityNewsFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDFVIEW: {
        if ("layout/activity_pdf_view_0".equals(tag)) {
          return new ActivityPdfViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWVIDEOANDPICTURES: {
        if ("layout/activity_preview_video_and_pictures_0".equals(tag)) {
          return new ActivityPreviewVideoAndPicturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_video_and_pictures is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADNEWS: {
        if ("layout/activity_read_news_0".equals(tag)) {
          return new ActivityReadNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_read_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERED: {
        if ("layout/activity_registered_0".equals(tag)) {
          return new ActivityRegisteredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registered is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELEASECIRCLE: {
        if ("layout/activity_release_circle_0".equals(tag)) {
          return new ActivityReleaseCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELEASECIRCLELABEL: {
        if ("layout/activity_release_circle_label_0".equals(tag)) {
          return new ActivityReleaseCircleLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_circle_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELEASEFEED: {
        if ("layout/activity_release_feed_0".equals(tag)) {
          return new ActivityReleaseFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELEASETEXT: {
        if ("layout/activity_release_text_0".equals(tag)) {
          return new ActivityReleaseTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELEASETOPIC: {
        if ("layout/activity_release_topic_0".equals(tag)) {
          return new ActivityReleaseTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHNEWS: {
        if ("layout/activity_search_news_0".equals(tag)) {
          return new ActivitySearchNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCIRCLE: {
        if ("layout/activity_select_circle_0".equals(tag)) {
          return new ActivitySelectCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTTOPIC: {
        if ("layout/activity_select_topic_0".equals(tag)) {
          return new ActivitySelectTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGTEXT: {
        if ("layout/activity_setting_text_0".equals(tag)) {
          return new ActivitySettingTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGLEIMAGE: {
        if ("layout/activity_single_image_0".equals(tag)) {
          return new ActivitySingleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLIDEVIDEO: {
        if ("layout/activity_slide_video_0".equals(tag)) {
          return new ActivitySlideVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_slide_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSLOGIN: {
        if ("layout/activity_smslogin_0".equals(tag)) {
          return new ActivitySmsloginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smslogin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOKE: {
        if ("layout/activity_soke_0".equals(tag)) {
          return new ActivitySokeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_soke is invalid. Received: " + tag);
      }
      // Last case of the first helper, matching LAYOUT_ACTIVITYSOKINGUSERDETAILS = 50. A layout
      // numbered 51 or higher put in this switch would never be reached, because getDataBinder
      // sends such numbers to internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYSOKINGUSERDETAILS: {
        if ("layout/activity_soking_user_details_0".equals(tag)) {
          return new ActivitySokingUserDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_soking_user_details is invalid. Received: " + tag);
      }
    }
    // Reached only if internalId names no case here, which the block arithmetic in getDataBinder
    // rules out for the 50 numbers that route to this helper.
    return null;
  }

  /**
   * Handles internal numbers 51 to 93, with the same tag check, the same construction and the same
   * exception as the first helper; only the set of cases differs.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases here start at LAYOUT_ACTIVITYSPLASH = 51, the first number n for which (n - 1) / 50
    // equals 1.
    switch(internalId) {
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSURVEYDETAIL: {
        if ("layout/activity_survey_detail_0".equals(tag)) {
          return new ActivitySurveyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICDETAILS: {
        if ("layout/activity_topic_details_0".equals(tag)) {
          return new ActivityTopicDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCENTER: {
        if ("layout/activity_user_center_0".equals(tag)) {
          return new ActivityUserCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCHANGE: {
        if ("layout/activity_user_change_0".equals(tag)) {
          return new ActivityUserChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERLOGIN: {
        if ("layout/activity_user_login_0".equals(tag)) {
          return new ActivityUserLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERLOGOUT: {
        if ("layout/activity_user_logout_0".equals(tag)) {
          return new ActivityUserLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSDETAIL: {
        if ("layout/activity_videos_detail_0".equals(tag)) {
          return new ActivityVideosDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_videos_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOTEDETAIL: {
        if ("layout/activity_vote_detail_0".equals(tag)) {
          return new ActivityVoteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vote_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEIBOLINKDETAIL: {
        if ("layout/activity_weibo_link_detail_0".equals(tag)) {
          return new ActivityWeiboLinkDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weibo_link_detail is invalid. Received: " + tag);
      }
      // From here the cases cover the fragment layouts, numbers 63 to 83. Nothing in the routing
      // treats them differently from the activity layouts above.
      case  LAYOUT_FRAGMENTBEUSE: {
        if ("layout/fragment_be_use_0".equals(tag)) {
          return new FragmentBeUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_be_use is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITY: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new FragmentCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUODONG: {
        if ("layout/fragment_huo_dong_0".equals(tag)) {
          return new FragmentHuoDongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_huo_dong is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTCODE: {
        if ("layout/fragment_input_code_0".equals(tag)) {
          return new FragmentInputCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTCODE: {
        if ("layout/fragment_list_code_0".equals(tag)) {
          return new FragmentListCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESTREAM: {
        if ("layout/fragment_livestream_0".equals(tag)) {
          return new FragmentLivestreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_livestream is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOADIMAGE: {
        if ("layout/fragment_load_image_0".equals(tag)) {
          return new FragmentLoadImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_load_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOADVIDEO: {
        if ("layout/fragment_load_video_0".equals(tag)) {
          return new FragmentLoadVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_load_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCODE: {
        if ("layout/fragment_my_code_0".equals(tag)) {
          return new FragmentMyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYJOINEDCIRCLE: {
        if ("layout/fragment_my_joined_circle_0".equals(tag)) {
          return new FragmentMyJoinedCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_joined_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYMANAGECIRCLE: {
        if ("layout/fragment_my_manage_circle_0".equals(tag)) {
          return new FragmentMyManageCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_manage_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSFIRST: {
        if ("layout/fragment_news_first_0".equals(tag)) {
          return new FragmentNewsFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_first is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOKE: {
        if ("layout/fragment_soke_0".equals(tag)) {
          return new FragmentSokeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_soke is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOKINGFOLLOW: {
        if ("layout/fragment_soking_follow_0".equals(tag)) {
          return new FragmentSokingFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_soking_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBNEWS: {
        if ("layout/fragment_subnews_0".equals(tag)) {
          return new FragmentSubnewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subnews is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPIC: {
        if ("layout/fragment_topic_0".equals(tag)) {
          return new FragmentTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWENZHOUTRAIN: {
        if ("layout/fragment_wenzhou_train_0".equals(tag)) {
          return new FragmentWenzhouTrainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wenzhou_train is invalid. Received: " + tag);
      }
      // Numbers 84 to 89 cover the layout_ resources, and their bindings are built by the same
      // path as the screens above.
      case  LAYOUT_LAYOUTBOOTOMITEMZAN: {
        if ("layout/layout_bootom_item_zan_0".equals(tag)) {
          return new LayoutBootomItemZanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bootom_item_zan is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCYCOMMENTBOTTOM: {
        if ("layout/layout_cy_comment_bottom_0".equals(tag)) {
          return new LayoutCyCommentBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cy_comment_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWSDETAILBOTTOMZAN: {
        if ("layout/layout_news_detail_bottom_zan_0".equals(tag)) {
          return new LayoutNewsDetailBottomZanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_news_detail_bottom_zan is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPICBOOTOMITEM: {
        if ("layout/layout_pic_bootom_item_0".equals(tag)) {
          return new LayoutPicBootomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pic_bootom_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEBAR: {
        if ("layout/layout_title_bar_0".equals(tag)) {
          return new LayoutTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIEWNEWSDETAILTOP: {
        if ("layout/layout_view_news_detail_top_0".equals(tag)) {
          return new LayoutViewNewsDetailTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_news_detail_top is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCOMMENTCHOOSECHANNEL: {
        if ("layout/pop_comment_choose_channel_0".equals(tag)) {
          return new PopCommentChooseChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_comment_choose_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPLAYTOOLS: {
        if ("layout/video_play_tools_0".equals(tag)) {
          return new VideoPlayToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_play_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMTOOL: {
        if ("layout/view_bottom_tool_0".equals(tag)) {
          return new ViewBottomToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_tool is invalid. Received: " + tag);
      }
      // Last case, matching the highest internal number, 93. A new layout numbered 94 to 100 would
      // still route to this switch by the (n - 1) / 50 rule.
      case  LAYOUT_VIEWLOADINGNEW: {
        if ("layout/view_loading_new_0".equals(tag)) {
          return new ViewLoadingNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_new is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that routes to this helper but has no case in it, which none of
    // the 43 numbers from 51 to 93 does.
    return null;
  }

  /**
   * Overload for a layout built from several root views. A null or empty array gives null, and so
   * does a layout id unknown to INTERNAL_LAYOUT_ID_LOOKUP. A known layout whose first view has no
   * tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before any element is read, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload, where 0 means the key is absent; the
    // internal number itself is not used any further here.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only views[0] is inspected. If that element is itself null, calling getTag on it throws a
    // NullPointerException instead of the RuntimeException below.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every path that gets past the checks ends here with null, so none of the 93 layouts is bound
    // through this overload; bindings come only from the single-view getDataBinder above.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, answered by InnerLayoutIdLookup. A
   * result of 0 means unknown, the same absent-key rule used elsewhere in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here for null also means a null tag never triggers the first loading of
    // InnerLayoutIdLookup, whose static block fills 93 entries when it is first used.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_home_0" yields R.layout.activity_home. A string without the
    // layout/ prefix or the _0 suffix, such as "activity_home", finds nothing. Keys are matched
    // exactly, so case differences miss as well.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which would throw a NullPointerException if it were unboxed
    // straight to int, so it is turned into 0 before the auto-unboxing of a found value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only id 0 is registered, so
   * every other id gets null from this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. The value is passed on as it is, not
    // replaced by a default, so callers must handle null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for other modules whose layouts this class does not cover, so a caller that
   * combines mappers can consult them for ids this class answers with null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper shipped with the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the app's common package. Both entries are new instances on every call; nothing
    // here caches or shares them.
    result.add(new com.lanlalix.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-variable names. As a nested static class, it is initialized only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the data binding library's catch-all id, named _all, and it is the only variable
      // name this mapper can report.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the map from tag to resource id used by getLayoutId. Like InnerBrLookup, it is
   * loaded only on first use, so its entries are built on the first non-null lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the helpers compare against, and values are R.layout ids, so
     * this map runs the opposite way to INTERNAL_LAYOUT_ID_LOOKUP. Capacity 93 is rounded up by
     * HashMap to 128 slots, with a resize threshold of 96 at the default load factor of 0.75, so
     * the 93 puts finish without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // Each key must match, character for character, the literal in the corresponding helper
      // case; this one pairs with the LAYOUT_ACTIVITYABOUTUS case. A typo in either place breaks
      // the round trip from tag to id to binding.
      sKeys.put("layout/activity_about_us_0", com.drabetro.zswz.R.layout.activity_about_us);
      sKeys.put("layout/activity_action_detail_0", com.drabetro.zswz.R.layout.activity_action_detail);
      sKeys.put("layout/activity_action_sign_up_detail_0", com.drabetro.zswz.R.layout.activity_action_sign_up_detail);
      sKeys.put("layout/activity_article_detail_0", com.drabetro.zswz.R.layout.activity_article_detail);
      sKeys.put("layout/activity_article_link_to_detail_0", com.drabetro.zswz.R.layout.activity_article_link_to_detail);
      sKeys.put("layout/activity_cate_news_0", com.drabetro.zswz.R.layout.activity_cate_news);
      sKeys.put("layout/activity_chang_phone_0", com.drabetro.zswz.R.layout.activity_chang_phone);
      sKeys.put("layout/activity_circle_details_0", com.drabetro.zswz.R.layout.activity_circle_details);
      sKeys.put("layout/activity_circle_more_0", com.drabetro.zswz.R.layout.activity_circle_more);
      sKeys.put("layout/activity_comment_0", com.drabetro.zswz.R.layout.activity_comment);
      sKeys.put("layout/activity_comment_me_0", com.drabetro.zswz.R.layout.activity_comment_me);
      sKeys.put("layout/activity_cy_comment_0", com.drabetro.zswz.R.layout.activity_cy_comment);
      sKeys.put("layout/activity_edit_password_0", com.drabetro.zswz.R.layout.activity_edit_password);
      sKeys.put("layout/activity_feed_back_0", com.drabetro.zswz.R.layout.activity_feed_back);
      sKeys.put("layout/activity_feed_details_0", com.drabetro.zswz.R.layout.activity_feed_details);
      sKeys.put("layout/activity_feed_press_details_0", com.drabetro.zswz.R.layout.activity_feed_press_details);
      sKeys.put("layout/activity_follow_details_0", com.drabetro.zswz.R.layout.activity_follow_details);
      sKeys.put("layout/activity_give_shake_0", com.drabetro.zswz.R.layout.activity_give_shake);
      sKeys.put("layout/activity_group_pics_detail_0", com.drabetro.zswz.R.layout.activity_group_pics_detail);
      sKeys.put("layout/activity_guide_0", com.drabetro.zswz.R.layout.activity_guide);
      sKeys.put("layout/activity_home_0", com.drabetro.zswz.R.layout.activity_home);
      sKeys.put("layout/activity_invitation_code_0", com.drabetro.zswz.R.layout.activity_invitation_code);
      sKeys.put("layout/activity_landscape_playback_video_0", com.drabetro.zswz.R.layout.activity_landscape_playback_video);
      sKeys.put("layout/activity_link_web_view_0", com.drabetro.zswz.R.layout.activity_link_web_view);
      sKeys.put("layout/activity_my_circle_0", com.drabetro.zswz.R.layout.activity_my_circle);
      sKeys.put("layout/activity_my_feed_press_0", com.drabetro.zswz.R.layout.activity_my_feed_press);
      sKeys.put("layout/activity_my_post_0", com.drabetro.zswz.R.layout.activity_my_post);
      sKeys.put("layout/activity_my_topic_0", com.drabetro.zswz.R.layout.activity_my_topic);
      sKeys.put("layout/activity_new_login_0", com.drabetro.zswz.R.layout.activity_new_login);
      sKeys.put("layout/activity_new_videos_detail_0", com.drabetro.zswz.R.layout.activity_new_videos_detail);
      sKeys.put("layout/activity_news_content_web_view_0", com.drabetro.zswz.R.layout.activity_news_content_web_view);
      sKeys.put("layout/activity_news_feed_0", com.drabetro.zswz.R.layout.activity_news_feed);
      sKeys.put("layout/activity_pdf_view_0", com.drabetro.zswz.R.layout.activity_pdf_view);
      sKeys.put("layout/activity_preview_video_and_pictures_0", com.drabetro.zswz.R.layout.activity_preview_video_and_pictures);
      sKeys.put("layout/activity_read_news_0", com.drabetro.zswz.R.layout.activity_read_news);
      sKeys.put("layout/activity_registered_0", com.drabetro.zswz.R.layout.activity_registered);
      sKeys.put("layout/activity_release_circle_0", com.drabetro.zswz.R.layout.activity_release_circle);
      sKeys.put("layout/activity_release_circle_label_0", com.drabetro.zswz.R.layout.activity_release_circle_label);
      sKeys.put("layout/activity_release_feed_0", com.drabetro.zswz.R.layout.activity_release_feed);
      sKeys.put("layout/activity_release_text_0", com.drabetro.zswz.R.layout.activity_release_text);
      sKeys.put("layout/activity_release_topic_0", com.drabetro.zswz.R.layout.activity_release_topic);
      sKeys.put("layout/activity_search_news_0", com.drabetro.zswz.R.layout.activity_search_news);
      sKeys.put("layout/activity_select_circle_0", com.drabetro.zswz.R.layout.activity_select_circle);
      sKeys.put("layout/activity_select_topic_0", com.drabetro.zswz.R.layout.activity_select_topic);
      sKeys.put("layout/activity_setting_text_0", com.drabetro.zswz.R.layout.activity_setting_text);
      sKeys.put("layout/activity_single_image_0", com.drabetro.zswz.R.layout.activity_single_image);
      sKeys.put("layout/activity_slide_video_0", com.drabetro.zswz.R.layout.activity_slide_video);
      sKeys.put("layout/activity_smslogin_0", com.drabetro.zswz.R.layout.activity_smslogin);
      sKeys.put("layout/activity_soke_0", com.drabetro.zswz.R.layout.activity_soke);
      sKeys.put("layout/activity_soking_user_details_0", com.drabetro.zswz.R.layout.activity_soking_user_details);
      // Entries follow the same order as the LAYOUT_ constants, but HashMap lookup does not depend
      // on that order; a duplicate key would replace the earlier value.
      sKeys.put("layout/activity_splash_0", com.drabetro.zswz.R.layout.activity_splash);
      sKeys.put("layout/activity_survey_detail_0", com.drabetro.zswz.R.layout.activity_survey_detail);
      sKeys.put("layout/activity_topic_details_0", com.drabetro.zswz.R.layout.activity_topic_details);
      sKeys.put("layout/activity_user_center_0", com.drabetro.zswz.R.layout.activity_user_center);
      sKeys.put("layout/activity_user_change_0", com.drabetro.zswz.R.layout.activity_user_change);
      sKeys.put("layout/activity_user_info_0", com.drabetro.zswz.R.layout.activity_user_info);
      sKeys.put("layout/activity_user_login_0", com.drabetro.zswz.R.layout.activity_user_login);
      sKeys.put("layout/activity_user_logout_0", com.drabetro.zswz.R.layout.activity_user_logout);
      sKeys.put("layout/activity_videos_detail_0", com.drabetro.zswz.R.layout.activity_videos_detail);
      sKeys.put("layout/activity_vote_detail_0", com.drabetro.zswz.R.layout.activity_vote_detail);
      sKeys.put("layout/activity_web_view_0", com.drabetro.zswz.R.layout.activity_web_view);
      sKeys.put("layout/activity_weibo_link_detail_0", com.drabetro.zswz.R.layout.activity_weibo_link_detail);
      // Fragment tags use the same "layout/<name>_0" form as the activity tags, so getLayoutId
      // needs no special case for them.
      sKeys.put("layout/fragment_be_use_0", com.drabetro.zswz.R.layout.fragment_be_use);
      sKeys.put("layout/fragment_community_0", com.drabetro.zswz.R.layout.fragment_community);
      sKeys.put("layout/fragment_huo_dong_0", com.drabetro.zswz.R.layout.fragment_huo_dong);
      sKeys.put("layout/fragment_input_code_0", com.drabetro.zswz.R.layout.fragment_input_code);
      sKeys.put("layout/fragment_list_code_0", com.drabetro.zswz.R.layout.fragment_list_code);
      sKeys.put("layout/fragment_livestream_0", com.drabetro.zswz.R.layout.fragment_livestream);
      sKeys.put("layout/fragment_load_image_0", com.drabetro.zswz.R.layout.fragment_load_image);
      sKeys.put("layout/fragment_load_video_0", com.drabetro.zswz.R.layout.fragment_load_video);
      sKeys.put("layout/fragment_main_0", com.drabetro.zswz.R.layout.fragment_main);
      sKeys.put("layout/fragment_my_0", com.drabetro.zswz.R.layout.fragment_my);
      sKeys.put("layout/fragment_my_code_0", com.drabetro.zswz.R.layout.fragment_my_code);
      sKeys.put("layout/fragment_my_joined_circle_0", com.drabetro.zswz.R.layout.fragment_my_joined_circle);
      sKeys.put("layout/fragment_my_manage_circle_0", com.drabetro.zswz.R.layout.fragment_my_manage_circle);
      sKeys.put("layout/fragment_news_first_0", com.drabetro.zswz.R.layout.fragment_news_first);
      sKeys.put("layout/fragment_soke_0", com.drabetro.zswz.R.layout.fragment_soke);
      sKeys.put("layout/fragment_soking_follow_0", com.drabetro.zswz.R.layout.fragment_soking_follow);
      sKeys.put("layout/fragment_subnews_0", com.drabetro.zswz.R.layout.fragment_subnews);
      sKeys.put("layout/fragment_topic_0", com.drabetro.zswz.R.layout.fragment_topic);
      sKeys.put("layout/fragment_video_0", com.drabetro.zswz.R.layout.fragment_video);
      sKeys.put("layout/fragment_webview_0", com.drabetro.zswz.R.layout.fragment_webview);
      sKeys.put("layout/fragment_wenzhou_train_0", com.drabetro.zswz.R.layout.fragment_wenzhou_train);
      sKeys.put("layout/layout_bootom_item_zan_0", com.drabetro.zswz.R.layout.layout_bootom_item_zan);
      sKeys.put("layout/layout_cy_comment_bottom_0", com.drabetro.zswz.R.layout.layout_cy_comment_bottom);
      sKeys.put("layout/layout_news_detail_bottom_zan_0", com.drabetro.zswz.R.layout.layout_news_detail_bottom_zan);
      sKeys.put("layout/layout_pic_bootom_item_0", com.drabetro.zswz.R.layout.layout_pic_bootom_item);
      sKeys.put("layout/layout_title_bar_0", com.drabetro.zswz.R.layout.layout_title_bar);
      sKeys.put("layout/layout_view_news_detail_top_0", com.drabetro.zswz.R.layout.layout_view_news_detail_top);
      sKeys.put("layout/pop_comment_choose_channel_0", com.drabetro.zswz.R.layout.pop_comment_choose_channel);
      sKeys.put("layout/video_play_tools_0", com.drabetro.zswz.R.layout.video_play_tools);
      sKeys.put("layout/view_bottom_tool_0", com.drabetro.zswz.R.layout.view_bottom_tool);
      // Last of the 93 entries, matching LAYOUT_VIEWLOADINGNEW. A key added here without a
      // constant and a helper case would make getLayoutId return an id for which getDataBinder
      // still returns null.
      sKeys.put("layout/view_loading_new_0", com.drabetro.zswz.R.layout.view_loading_new);
    }
  }
}
