/*
 * Turns Android layout resource ids into the binding objects that wrap their inflated views, for
 * the AndroidX data binding library. A getDataBinder call first maps the R.layout id to a small
 * internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and compares
 * the root view's tag with the one string expected for that layout before constructing the
 * matching BindingImpl class. getLayoutId goes the other way, from such a tag string to the
 * R.layout id, through the InnerLayoutIdLookup map, and convertBrIdToString turns a binding
 * variable id into its name through InnerBrLookup. The constants, the lookup tables, the switch
 * cases and the tag strings follow one naming scheme and have to be changed together, or a layout
 * resolves in one method but not in another.
 */
package com.briletec.artquiz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.databinding.ActivityAnswerBindingImpl;
import com.briletec.artquiz.databinding.ActivityAppInfoBindingImpl;
import com.briletec.artquiz.databinding.ActivityArBindingImpl;
import com.briletec.artquiz.databinding.ActivityArHelpBindingImpl;
import com.briletec.artquiz.databinding.ActivityAwardBindingImpl;
import com.briletec.artquiz.databinding.ActivityAwardFooterBindingImpl;
import com.briletec.artquiz.databinding.ActivityAwardHeaderBindingImpl;
import com.briletec.artquiz.databinding.ActivityBattleBindingImpl;
import com.briletec.artquiz.databinding.ActivityBattleOldBindingImpl;
import com.briletec.artquiz.databinding.ActivityCategoryPreviewBindingImpl;
import com.briletec.artquiz.databinding.ActivityDailyPictureBindingImpl;
import com.briletec.artquiz.databinding.ActivityDailyPictureFooterBindingImpl;
import com.briletec.artquiz.databinding.ActivityDailyPictureHeaderBindingImpl;
import com.briletec.artquiz.databinding.ActivityDailyPictureSettingsBindingImpl;
import com.briletec.artquiz.databinding.ActivityEndGameBindingImpl;
import com.briletec.artquiz.databinding.ActivityFabergeRefillBindingImpl;
import com.briletec.artquiz.databinding.ActivityFabergeWriteOffBindingImpl;
import com.briletec.artquiz.databinding.ActivityFavoritesBindingImpl;
import com.briletec.artquiz.databinding.ActivityMainBindingImpl;
import com.briletec.artquiz.databinding.ActivityOnboardBindingImpl;
import com.briletec.artquiz.databinding.ActivityPictureViewerBindingImpl;
import com.briletec.artquiz.databinding.ActivityPreviewsBindingImpl;
import com.briletec.artquiz.databinding.ActivityPuzzleBindingImpl;
import com.briletec.artquiz.databinding.ActivityPuzzleCompletedLevelBindingImpl;
import com.briletec.artquiz.databinding.ActivityPuzzleCompletedLevelHeaderBindingImpl;
import com.briletec.artquiz.databinding.ActivityPuzzleHistoryBindingImpl;
import com.briletec.artquiz.databinding.ActivityPuzzleHistoryHeaderBindingImpl;
import com.briletec.artquiz.databinding.ActivityPuzzleLevelDetailsBindingImpl;
import com.briletec.artquiz.databinding.ActivityPuzzleLevelDetailsFooterBindingImpl;
import com.briletec.artquiz.databinding.ActivityPuzzleLevelDetailsHeaderBindingImpl;
import com.briletec.artquiz.databinding.ActivityQuestionPreviewBindingImpl;
import com.briletec.artquiz.databinding.ActivityQuestionsBindingImpl;
import com.briletec.artquiz.databinding.ActivitySearchRivalBindingImpl;
import com.briletec.artquiz.databinding.ActivitySingleGameBindingImpl;
import com.briletec.artquiz.databinding.ActivitySplashBindingImpl;
import com.briletec.artquiz.databinding.ActivitySuggestBindingImpl;
import com.briletec.artquiz.databinding.ActivitySuggestedQuestionsBindingImpl;
import com.briletec.artquiz.databinding.ActivitySuggestedQuestionsFooterBindingImpl;
import com.briletec.artquiz.databinding.ActivitySuggestedQuestionsHeaderBindingImpl;
import com.briletec.artquiz.databinding.ActivityUpdateBindingImpl;
import com.briletec.artquiz.databinding.ActivityUpdateFooterBindingImpl;
import com.briletec.artquiz.databinding.ActivityWallpapersListBindingImpl;
import com.briletec.artquiz.databinding.DialogAllQuestionsBlockBindingImpl;
import com.briletec.artquiz.databinding.DialogAvatarsBindingImpl;
import com.briletec.artquiz.databinding.DialogBuyPuzzleBindingImpl;
import com.briletec.artquiz.databinding.DialogBuyPuzzleHeaderBindingImpl;
import com.briletec.artquiz.databinding.DialogDailyPictureTimeBindingImpl;
import com.briletec.artquiz.databinding.DialogDownloadBindingImpl;
import com.briletec.artquiz.databinding.DialogDownloadFooterBindingImpl;
import com.briletec.artquiz.databinding.DialogDownloadHeaderBindingImpl;
import com.briletec.artquiz.databinding.DialogEnergyBindingImpl;
import com.briletec.artquiz.databinding.DialogEnergyFooterBindingImpl;
import com.briletec.artquiz.databinding.DialogEnergyHeaderBindingImpl;
import com.briletec.artquiz.databinding.DialogEventBindingImpl;
import com.briletec.artquiz.databinding.DialogFabergeFooterBindingImpl;
import com.briletec.artquiz.databinding.DialogFabergesBindingImpl;
import com.briletec.artquiz.databinding.DialogHelpChatBindingImpl;
import com.briletec.artquiz.databinding.DialogHintsInfoBindingImpl;
import com.briletec.artquiz.databinding.DialogInfoBindingImpl;
import com.briletec.artquiz.databinding.DialogInviteBindingImpl;
import com.briletec.artquiz.databinding.DialogInviteErrorBindingImpl;
import com.briletec.artquiz.databinding.DialogInviteErrorFooterBindingImpl;
import com.briletec.artquiz.databinding.DialogInviteErrorHeaderBindingImpl;
import com.briletec.artquiz.databinding.DialogInviteFooterBindingImpl;
import com.briletec.artquiz.databinding.DialogInviteHeaderBindingImpl;
import com.briletec.artquiz.databinding.DialogLevelCompleteBindingImpl;
import com.briletec.artquiz.databinding.DialogMusicBindingImpl;
import com.briletec.artquiz.databinding.DialogMusicSettingsBindingImpl;
import com.briletec.artquiz.databinding.DialogMusicSettingsHeaderBindingImpl;
import com.briletec.artquiz.databinding.DialogPauseBindingImpl;
import com.briletec.artquiz.databinding.DialogRestartBindingImpl;
import com.briletec.artquiz.databinding.DialogWeeklyRatingFooterBindingImpl;
import com.briletec.artquiz.databinding.DialogWeeklyRatingHeaderBindingImpl;
import com.briletec.artquiz.databinding.FragmentAnswerDescrBindingImpl;
import com.briletec.artquiz.databinding.FragmentBattlesBindingImpl;
import com.briletec.artquiz.databinding.FragmentCategoriesBindingImpl;
import com.briletec.artquiz.databinding.FragmentLevelsBindingImpl;
import com.briletec.artquiz.databinding.FragmentProfileBindingImpl;
import com.briletec.artquiz.databinding.FragmentProfileEditBindingImpl;
import com.briletec.artquiz.databinding.FragmentPuzzleHistoryListBindingImpl;
import com.briletec.artquiz.databinding.FragmentRatingsBindingImpl;
import com.briletec.artquiz.databinding.FragmentRatingsPagerBindingImpl;
import com.briletec.artquiz.databinding.FragmentRatingsPagerFooterBindingImpl;
import com.briletec.artquiz.databinding.FragmentRatingsPagerHeaderBindingImpl;
import com.briletec.artquiz.databinding.FragmentRewardsBindingImpl;
import com.briletec.artquiz.databinding.FragmentWallpapersBindingImpl;
import com.briletec.artquiz.databinding.ItemAnswerOldBindingImpl;
import com.briletec.artquiz.databinding.ItemAppBindingImpl;
import com.briletec.artquiz.databinding.ItemAvatarBindingImpl;
import com.briletec.artquiz.databinding.ItemBattleAnswerBindingImpl;
import com.briletec.artquiz.databinding.ItemBattleAnswerOldBindingImpl;
import com.briletec.artquiz.databinding.ItemBattleQuestionBindingImpl;
import com.briletec.artquiz.databinding.ItemCategoryBindingImpl;
import com.briletec.artquiz.databinding.ItemCategoryPictureBindingImpl;
import com.briletec.artquiz.databinding.ItemDatePeriodBindingImpl;
import com.briletec.artquiz.databinding.ItemDotBindingImpl;
import com.briletec.artquiz.databinding.ItemDotOldBindingImpl;
import com.briletec.artquiz.databinding.ItemDotProgressBindingImpl;
import com.briletec.artquiz.databinding.ItemElementBindingImpl;
import com.briletec.artquiz.databinding.ItemFabergeBindingImpl;
import com.briletec.artquiz.databinding.ItemFabergeFooterBindingImpl;
import com.briletec.artquiz.databinding.ItemFabergeHeaderBindingImpl;
import com.briletec.artquiz.databinding.ItemFavoriteBindingImpl;
import com.briletec.artquiz.databinding.ItemFavoritePaintingBindingImpl;
import com.briletec.artquiz.databinding.ItemHelpChatMessageLeftBindingImpl;
import com.briletec.artquiz.databinding.ItemHelpChatMessageRightBindingImpl;
import com.briletec.artquiz.databinding.ItemHintInfoBindingImpl;
import com.briletec.artquiz.databinding.ItemHintInfoFooterBindingImpl;
import com.briletec.artquiz.databinding.ItemLevelBindingImpl;
import com.briletec.artquiz.databinding.ItemLevelNameBindingImpl;
import com.briletec.artquiz.databinding.ItemLivePreviewBindingImpl;
import com.briletec.artquiz.databinding.ItemMyQuestionBindingImpl;
import com.briletec.artquiz.databinding.ItemOnboardPageBindingImpl;
import com.briletec.artquiz.databinding.ItemPageIndicatorBindingImpl;
import com.briletec.artquiz.databinding.ItemPictureDescrBindingImpl;
import com.briletec.artquiz.databinding.ItemPreviewBindingImpl;
import com.briletec.artquiz.databinding.ItemPuzzleHistoryBindingImpl;
import com.briletec.artquiz.databinding.ItemPuzzleHistoryHeaderBindingImpl;
import com.briletec.artquiz.databinding.ItemQuestionBindingImpl;
import com.briletec.artquiz.databinding.ItemRatingBindingImpl;
import com.briletec.artquiz.databinding.ItemRewardBindingImpl;
import com.briletec.artquiz.databinding.ItemRewardsHeaderBindingImpl;
import com.briletec.artquiz.databinding.ItemSectionBindingImpl;
import com.briletec.artquiz.databinding.ItemSingleGameAnswerBindingImpl;
import com.briletec.artquiz.databinding.ItemSingleGameQuestionBindingImpl;
import com.briletec.artquiz.databinding.ItemSmallTimeBindingImpl;
import com.briletec.artquiz.databinding.ItemTimeBindingImpl;
import com.briletec.artquiz.databinding.ItemUserCursorBindingImpl;
import com.briletec.artquiz.databinding.ItemWallpaperBindingImpl;
import com.briletec.artquiz.databinding.ItemWallpaperTextBindingImpl;
import com.briletec.artquiz.databinding.ViewTrainingProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every answer comes from static tables, so any number of instances
 * behave identically. For input it does not know it answers with null or 0 rather than throwing:
 * getDataBinder returns null for an unknown layout id and getLayoutId returns 0 for an unknown
 * tag. collectDependencies names two further mappers for the library to consult alongside this
 * one. Exceptions are thrown only when a known layout arrives with a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 131 without gaps, one per layout, in alphabetical order of the
   * layout names. Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so
   * 0 must stay free to mean "not one of this mapper's layouts" in getDataBinder. Adding a layout
   * needs a new number here, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the getDataBinder
   * switch and a tag key in InnerLayoutIdLookup; leaving out any one of the four makes that layout
   * resolve in some methods but not others.
   */
  private static final int LAYOUT_ACTIVITYANSWER = 1;

  private static final int LAYOUT_ACTIVITYAPPINFO = 2;

  private static final int LAYOUT_ACTIVITYAR = 3;

  private static final int LAYOUT_ACTIVITYARHELP = 4;

  private static final int LAYOUT_ACTIVITYAWARD = 5;

  private static final int LAYOUT_ACTIVITYAWARDFOOTER = 6;

  private static final int LAYOUT_ACTIVITYAWARDHEADER = 7;

  private static final int LAYOUT_ACTIVITYBATTLE = 8;

  /**
   * activity_battle_old gets its own number, 9, next to activity_battle's 8. The two layouts share
   * nothing in these tables, so each keeps its own binding class and its own tag string.
   */
  private static final int LAYOUT_ACTIVITYBATTLEOLD = 9;

  private static final int LAYOUT_ACTIVITYCATEGORYPREVIEW = 10;

  private static final int LAYOUT_ACTIVITYDAILYPICTURE = 11;

  private static final int LAYOUT_ACTIVITYDAILYPICTUREFOOTER = 12;

  private static final int LAYOUT_ACTIVITYDAILYPICTUREHEADER = 13;

  private static final int LAYOUT_ACTIVITYDAILYPICTURESETTINGS = 14;

  private static final int LAYOUT_ACTIVITYENDGAME = 15;

  private static final int LAYOUT_ACTIVITYFABERGEREFILL = 16;

  private static final int LAYOUT_ACTIVITYFABERGEWRITEOFF = 17;

  private static final int LAYOUT_ACTIVITYFAVORITES = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYONBOARD = 20;

  private static final int LAYOUT_ACTIVITYPICTUREVIEWER = 21;

  private static final int LAYOUT_ACTIVITYPREVIEWS = 22;

  private static final int LAYOUT_ACTIVITYPUZZLE = 23;

  private static final int LAYOUT_ACTIVITYPUZZLECOMPLETEDLEVEL = 24;

  private static final int LAYOUT_ACTIVITYPUZZLECOMPLETEDLEVELHEADER = 25;

  private static final int LAYOUT_ACTIVITYPUZZLEHISTORY = 26;

  private static final int LAYOUT_ACTIVITYPUZZLEHISTORYHEADER = 27;

  private static final int LAYOUT_ACTIVITYPUZZLELEVELDETAILS = 28;

  private static final int LAYOUT_ACTIVITYPUZZLELEVELDETAILSFOOTER = 29;

  private static final int LAYOUT_ACTIVITYPUZZLELEVELDETAILSHEADER = 30;

  private static final int LAYOUT_ACTIVITYQUESTIONPREVIEW = 31;

  private static final int LAYOUT_ACTIVITYQUESTIONS = 32;

  private static final int LAYOUT_ACTIVITYSEARCHRIVAL = 33;

  private static final int LAYOUT_ACTIVITYSINGLEGAME = 34;

  private static final int LAYOUT_ACTIVITYSPLASH = 35;

  private static final int LAYOUT_ACTIVITYSUGGEST = 36;

  private static final int LAYOUT_ACTIVITYSUGGESTEDQUESTIONS = 37;

  private static final int LAYOUT_ACTIVITYSUGGESTEDQUESTIONSFOOTER = 38;

  private static final int LAYOUT_ACTIVITYSUGGESTEDQUESTIONSHEADER = 39;

  private static final int LAYOUT_ACTIVITYUPDATE = 40;

  private static final int LAYOUT_ACTIVITYUPDATEFOOTER = 41;

  private static final int LAYOUT_ACTIVITYWALLPAPERSLIST = 42;

  /**
   * The dialog_ numbers begin at 43, right after the last activity_ number at 42. The numbers only
   * have to be distinct and positive; grouping by prefix follows from the alphabetical sort and
   * has no effect on behaviour.
   */
  private static final int LAYOUT_DIALOGALLQUESTIONSBLOCK = 43;

  private static final int LAYOUT_DIALOGAVATARS = 44;

  private static final int LAYOUT_DIALOGBUYPUZZLE = 45;

  private static final int LAYOUT_DIALOGBUYPUZZLEHEADER = 46;

  private static final int LAYOUT_DIALOGDAILYPICTURETIME = 47;

  private static final int LAYOUT_DIALOGDOWNLOAD = 48;

  private static final int LAYOUT_DIALOGDOWNLOADFOOTER = 49;

  private static final int LAYOUT_DIALOGDOWNLOADHEADER = 50;

  private static final int LAYOUT_DIALOGENERGY = 51;

  private static final int LAYOUT_DIALOGENERGYFOOTER = 52;

  private static final int LAYOUT_DIALOGENERGYHEADER = 53;

  private static final int LAYOUT_DIALOGEVENT = 54;

  private static final int LAYOUT_DIALOGFABERGEFOOTER = 55;

  private static final int LAYOUT_DIALOGFABERGES = 56;

  private static final int LAYOUT_DIALOGHELPCHAT = 57;

  private static final int LAYOUT_DIALOGHINTSINFO = 58;

  private static final int LAYOUT_DIALOGINFO = 59;

  private static final int LAYOUT_DIALOGINVITE = 60;

  private static final int LAYOUT_DIALOGINVITEERROR = 61;

  private static final int LAYOUT_DIALOGINVITEERRORFOOTER = 62;

  private static final int LAYOUT_DIALOGINVITEERRORHEADER = 63;

  private static final int LAYOUT_DIALOGINVITEFOOTER = 64;

  private static final int LAYOUT_DIALOGINVITEHEADER = 65;

  private static final int LAYOUT_DIALOGLEVELCOMPLETE = 66;

  private static final int LAYOUT_DIALOGMUSIC = 67;

  private static final int LAYOUT_DIALOGMUSICSETTINGS = 68;

  private static final int LAYOUT_DIALOGMUSICSETTINGSHEADER = 69;

  private static final int LAYOUT_DIALOGPAUSE = 70;

  private static final int LAYOUT_DIALOGRESTART = 71;

  private static final int LAYOUT_DIALOGWEEKLYRATINGFOOTER = 72;

  private static final int LAYOUT_DIALOGWEEKLYRATINGHEADER = 73;

  /**
   * The fragment_ numbers run from 74 to 86. Nothing in this class treats a fragment layout
   * differently from an activity or dialog layout; only the binding class constructed in its case
   * differs.
   */
  private static final int LAYOUT_FRAGMENTANSWERDESCR = 74;

  private static final int LAYOUT_FRAGMENTBATTLES = 75;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 76;

  private static final int LAYOUT_FRAGMENTLEVELS = 77;

  private static final int LAYOUT_FRAGMENTPROFILE = 78;

  private static final int LAYOUT_FRAGMENTPROFILEEDIT = 79;

  private static final int LAYOUT_FRAGMENTPUZZLEHISTORYLIST = 80;

  private static final int LAYOUT_FRAGMENTRATINGS = 81;

  private static final int LAYOUT_FRAGMENTRATINGSPAGER = 82;

  private static final int LAYOUT_FRAGMENTRATINGSPAGERFOOTER = 83;

  private static final int LAYOUT_FRAGMENTRATINGSPAGERHEADER = 84;

  private static final int LAYOUT_FRAGMENTREWARDS = 85;

  private static final int LAYOUT_FRAGMENTWALLPAPERS = 86;

  /**
   * The item_ numbers run from 87 to 130, the largest group. Several of them have an _old twin,
   * such as item_answer_old here and item_battle_answer_old at 91, and each twin is a separate
   * layout with its own number.
   */
  private static final int LAYOUT_ITEMANSWEROLD = 87;

  private static final int LAYOUT_ITEMAPP = 88;

  private static final int LAYOUT_ITEMAVATAR = 89;

  private static final int LAYOUT_ITEMBATTLEANSWER = 90;

  private static final int LAYOUT_ITEMBATTLEANSWEROLD = 91;

  private static final int LAYOUT_ITEMBATTLEQUESTION = 92;

  private static final int LAYOUT_ITEMCATEGORY = 93;

  private static final int LAYOUT_ITEMCATEGORYPICTURE = 94;

  private static final int LAYOUT_ITEMDATEPERIOD = 95;

  private static final int LAYOUT_ITEMDOT = 96;

  private static final int LAYOUT_ITEMDOTOLD = 97;

  private static final int LAYOUT_ITEMDOTPROGRESS = 98;

  private static final int LAYOUT_ITEMELEMENT = 99;

  private static final int LAYOUT_ITEMFABERGE = 100;

  private static final int LAYOUT_ITEMFABERGEFOOTER = 101;

  private static final int LAYOUT_ITEMFABERGEHEADER = 102;

  private static final int LAYOUT_ITEMFAVORITE = 103;

  private static final int LAYOUT_ITEMFAVORITEPAINTING = 104;

  private static final int LAYOUT_ITEMHELPCHATMESSAGELEFT = 105;

  private static final int LAYOUT_ITEMHELPCHATMESSAGERIGHT = 106;

  private static final int LAYOUT_ITEMHINTINFO = 107;

  private static final int LAYOUT_ITEMHINTINFOFOOTER = 108;

  private static final int LAYOUT_ITEMLEVEL = 109;

  private static final int LAYOUT_ITEMLEVELNAME = 110;

  private static final int LAYOUT_ITEMLIVEPREVIEW = 111;

  private static final int LAYOUT_ITEMMYQUESTION = 112;

  private static final int LAYOUT_ITEMONBOARDPAGE = 113;

  private static final int LAYOUT_ITEMPAGEINDICATOR = 114;

  private static final int LAYOUT_ITEMPICTUREDESCR = 115;

  private static final int LAYOUT_ITEMPREVIEW = 116;

  private static final int LAYOUT_ITEMPUZZLEHISTORY = 117;

  private static final int LAYOUT_ITEMPUZZLEHISTORYHEADER = 118;

  private static final int LAYOUT_ITEMQUESTION = 119;

  private static final int LAYOUT_ITEMRATING = 120;

  private static final int LAYOUT_ITEMREWARD = 121;

  private static final int LAYOUT_ITEMREWARDSHEADER = 122;

  private static final int LAYOUT_ITEMSECTION = 123;

  private static final int LAYOUT_ITEMSINGLEGAMEANSWER = 124;

  private static final int LAYOUT_ITEMSINGLEGAMEQUESTION = 125;

  private static final int LAYOUT_ITEMSMALLTIME = 126;

  private static final int LAYOUT_ITEMTIME = 127;

  private static final int LAYOUT_ITEMUSERCURSOR = 128;

  private static final int LAYOUT_ITEMWALLPAPER = 129;

  private static final int LAYOUT_ITEMWALLPAPERTEXT = 130;

  /**
   * The highest number, 131, matches the initial capacities given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. A layout added as 132 still works, because both tables grow on
   * demand; the capacities only decide when growing happens, not what lookups return.
   */
  private static final int LAYOUT_VIEWTRAININGPROGRESS = 131;

  /**
   * Keys are R.layout resource ids, whose values come from the resource build and are neither
   * small nor contiguous; that is why they are translated into the compact 1..131 numbers before
   * the switch. SparseIntArray keeps its keys sorted and finds them by binary search without
   * boxing, so a lookup among 131 keys takes about 8 comparisons (log2 131 is a little over 7).
   * Any key not put below reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(131);

  static {
    // The static block runs once, when the JVM initializes this class, so the table is full before
    // any getDataBinder call can read it. Each line pairs one resource id with its internal
    // number, here R.layout.activity_answer with 1. If two lines named the same resource id, the
    // later put would replace the earlier one and the earlier layout's case in the switch could no
    // longer be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_info, LAYOUT_ACTIVITYAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ar, LAYOUT_ACTIVITYAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ar_help, LAYOUT_ACTIVITYARHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_award, LAYOUT_ACTIVITYAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_award_footer, LAYOUT_ACTIVITYAWARDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_award_header, LAYOUT_ACTIVITYAWARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battle, LAYOUT_ACTIVITYBATTLE);
    // activity_battle and activity_battle_old are entered as separate keys, so each resource id
    // leads to its own case and binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battle_old, LAYOUT_ACTIVITYBATTLEOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_preview, LAYOUT_ACTIVITYCATEGORYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_picture, LAYOUT_ACTIVITYDAILYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_picture_footer, LAYOUT_ACTIVITYDAILYPICTUREFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_picture_header, LAYOUT_ACTIVITYDAILYPICTUREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_picture_settings, LAYOUT_ACTIVITYDAILYPICTURESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_end_game, LAYOUT_ACTIVITYENDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faberge_refill, LAYOUT_ACTIVITYFABERGEREFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faberge_write_off, LAYOUT_ACTIVITYFABERGEWRITEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorites, LAYOUT_ACTIVITYFAVORITES);
    // Worked trace: a getDataBinder call with R.layout.activity_main reads 19 here and is routed
    // to the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboard, LAYOUT_ACTIVITYONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_viewer, LAYOUT_ACTIVITYPICTUREVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_previews, LAYOUT_ACTIVITYPREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puzzle, LAYOUT_ACTIVITYPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puzzle_completed_level, LAYOUT_ACTIVITYPUZZLECOMPLETEDLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puzzle_completed_level_header, LAYOUT_ACTIVITYPUZZLECOMPLETEDLEVELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puzzle_history, LAYOUT_ACTIVITYPUZZLEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puzzle_history_header, LAYOUT_ACTIVITYPUZZLEHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puzzle_level_details, LAYOUT_ACTIVITYPUZZLELEVELDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puzzle_level_details_footer, LAYOUT_ACTIVITYPUZZLELEVELDETAILSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puzzle_level_details_header, LAYOUT_ACTIVITYPUZZLELEVELDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_preview, LAYOUT_ACTIVITYQUESTIONPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questions, LAYOUT_ACTIVITYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_rival, LAYOUT_ACTIVITYSEARCHRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_game, LAYOUT_ACTIVITYSINGLEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggest, LAYOUT_ACTIVITYSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggested_questions, LAYOUT_ACTIVITYSUGGESTEDQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggested_questions_footer, LAYOUT_ACTIVITYSUGGESTEDQUESTIONSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggested_questions_header, LAYOUT_ACTIVITYSUGGESTEDQUESTIONSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_footer, LAYOUT_ACTIVITYUPDATEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpapers_list, LAYOUT_ACTIVITYWALLPAPERSLIST);
    // The first dialog_ entry. SparseIntArray orders entries by key on its own, so the order of
    // these put calls has no effect on lookups; the lines are sorted by name only for readability.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_all_questions_block, LAYOUT_DIALOGALLQUESTIONSBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avatars, LAYOUT_DIALOGAVATARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_puzzle, LAYOUT_DIALOGBUYPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_puzzle_header, LAYOUT_DIALOGBUYPUZZLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_picture_time, LAYOUT_DIALOGDAILYPICTURETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download, LAYOUT_DIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_footer, LAYOUT_DIALOGDOWNLOADFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_header, LAYOUT_DIALOGDOWNLOADHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_energy, LAYOUT_DIALOGENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_energy_footer, LAYOUT_DIALOGENERGYFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_energy_header, LAYOUT_DIALOGENERGYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_event, LAYOUT_DIALOGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_faberge_footer, LAYOUT_DIALOGFABERGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_faberges, LAYOUT_DIALOGFABERGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_help_chat, LAYOUT_DIALOGHELPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hints_info, LAYOUT_DIALOGHINTSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite, LAYOUT_DIALOGINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_error, LAYOUT_DIALOGINVITEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_error_footer, LAYOUT_DIALOGINVITEERRORFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_error_header, LAYOUT_DIALOGINVITEERRORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_footer, LAYOUT_DIALOGINVITEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_header, LAYOUT_DIALOGINVITEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_level_complete, LAYOUT_DIALOGLEVELCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music, LAYOUT_DIALOGMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_settings, LAYOUT_DIALOGMUSICSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_settings_header, LAYOUT_DIALOGMUSICSETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pause, LAYOUT_DIALOGPAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_restart, LAYOUT_DIALOGRESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_weekly_rating_footer, LAYOUT_DIALOGWEEKLYRATINGFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_weekly_rating_header, LAYOUT_DIALOGWEEKLYRATINGHEADER);
    // The first fragment_ entry. All layout prefixes share this one table; the resource id alone
    // decides which case runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_descr, LAYOUT_FRAGMENTANSWERDESCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battles, LAYOUT_FRAGMENTBATTLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_levels, LAYOUT_FRAGMENTLEVELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_edit, LAYOUT_FRAGMENTPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_puzzle_history_list, LAYOUT_FRAGMENTPUZZLEHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ratings, LAYOUT_FRAGMENTRATINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ratings_pager, LAYOUT_FRAGMENTRATINGSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ratings_pager_footer, LAYOUT_FRAGMENTRATINGSPAGERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ratings_pager_header, LAYOUT_FRAGMENTRATINGSPAGERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpapers, LAYOUT_FRAGMENTWALLPAPERS);
    // The first item_ entry. These layouts are mapped the same way as the screen layouts above;
    // list use, if any, makes no difference to this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_old, LAYOUT_ITEMANSWEROLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar, LAYOUT_ITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battle_answer, LAYOUT_ITEMBATTLEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battle_answer_old, LAYOUT_ITEMBATTLEANSWEROLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battle_question, LAYOUT_ITEMBATTLEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_picture, LAYOUT_ITEMCATEGORYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_period, LAYOUT_ITEMDATEPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dot, LAYOUT_ITEMDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dot_old, LAYOUT_ITEMDOTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dot_progress, LAYOUT_ITEMDOTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_element, LAYOUT_ITEMELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faberge, LAYOUT_ITEMFABERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faberge_footer, LAYOUT_ITEMFABERGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faberge_header, LAYOUT_ITEMFABERGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_painting, LAYOUT_ITEMFAVORITEPAINTING);
    // The left and right chat message layouts are separate entries, 105 and 106, and therefore
    // need separately tagged views; one cannot stand in for the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_chat_message_left, LAYOUT_ITEMHELPCHATMESSAGELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_chat_message_right, LAYOUT_ITEMHELPCHATMESSAGERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hint_info, LAYOUT_ITEMHINTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hint_info_footer, LAYOUT_ITEMHINTINFOFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level, LAYOUT_ITEMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_name, LAYOUT_ITEMLEVELNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_preview, LAYOUT_ITEMLIVEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_question, LAYOUT_ITEMMYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboard_page, LAYOUT_ITEMONBOARDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_indicator, LAYOUT_ITEMPAGEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_descr, LAYOUT_ITEMPICTUREDESCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preview, LAYOUT_ITEMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_puzzle_history, LAYOUT_ITEMPUZZLEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_puzzle_history_header, LAYOUT_ITEMPUZZLEHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating, LAYOUT_ITEMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward, LAYOUT_ITEMREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rewards_header, LAYOUT_ITEMREWARDSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section, LAYOUT_ITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_game_answer, LAYOUT_ITEMSINGLEGAMEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_game_question, LAYOUT_ITEMSINGLEGAMEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_time, LAYOUT_ITEMSMALLTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time, LAYOUT_ITEMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_cursor, LAYOUT_ITEMUSERCURSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper, LAYOUT_ITEMWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper_text, LAYOUT_ITEMWALLPAPERTEXT);
    // The last entry maps view_training_progress to 131. After this block the table holds one pair
    // per put call, 131 in total, as long as the resource ids are all distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_training_progress, LAYOUT_VIEWTRAININGPROGRESS);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. Returns null when layoutId is
   * not one of this mapper's layouts. Throws RuntimeException when the layout is known but the
   * view has no tag, and IllegalArgumentException when the tag differs from the one expected for
   * that layout. Otherwise it returns a new binding built from component and view. component is
   * passed on unchanged and never read here, and nothing is cached, so every call constructs a
   * fresh binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the internal number. Any id not put in the static block,
    // including ids of layouts without data binding, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag check. An unknown id skips the whole block and ends at
    // the final return null without touching view, so a null view is tolerated in that case.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. For a known layout, view must therefore be
      // non-null; a null view throws NullPointerException on this line rather than one of the
      // mapper's own errors.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked against the expected string.
      // This is treated as a hard error rather than answered with null, so it surfaces at once
      // instead of leaving the caller with a missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with one exact string and then either returns or throws. No
      // case falls through to the next, so the order of the cases carries no meaning. The switch
      // has one case for each number from 1 to 131, so every positive value the lookup can produce
      // is handled.
      switch(localizedLayoutId) {
        // Worked trace: layoutId = R.layout.activity_answer gives localizedLayoutId 1 and lands
        // here. With tag "layout/activity_answer_0" an ActivityAnswerBindingImpl is returned. With
        // any other tag, even one differing only in the trailing number such as
        // "layout/activity_answer_1", the IllegalArgumentException below is thrown.
        case  LAYOUT_ACTIVITYANSWER: {
          // equals is called on the string literal rather than on tag. A tag of another type, such
          // as an Integer set by other view code, therefore compares unequal and leads to the
          // descriptive exception below instead of a ClassCastException.
          if ("layout/activity_answer_0".equals(tag)) {
            return new ActivityAnswerBindingImpl(component, view);
          }
          // The message appends tag by string concatenation, which uses its toString value. The
          // offending tag is therefore visible in the stack trace next to the layout name that was
          // requested.
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPINFO: {
          if ("layout/activity_app_info_0".equals(tag)) {
            return new ActivityAppInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAR: {
          if ("layout/activity_ar_0".equals(tag)) {
            return new ActivityArBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARHELP: {
          if ("layout/activity_ar_help_0".equals(tag)) {
            return new ActivityArHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ar_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAWARD: {
          if ("layout/activity_award_0".equals(tag)) {
            return new ActivityAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAWARDFOOTER: {
          if ("layout/activity_award_footer_0".equals(tag)) {
            return new ActivityAwardFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_award_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAWARDHEADER: {
          if ("layout/activity_award_header_0".equals(tag)) {
            return new ActivityAwardHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_award_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTLE: {
          if ("layout/activity_battle_0".equals(tag)) {
            return new ActivityBattleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battle is invalid. Received: " + tag);
        }
        // Case 9 accepts only the _old tag. A view inflated from activity_battle, tagged
        // "layout/activity_battle_0", that is passed with the id of activity_battle_old is
        // rejected here rather than wrapped in the wrong binding class.
        case  LAYOUT_ACTIVITYBATTLEOLD: {
          if ("layout/activity_battle_old_0".equals(tag)) {
            return new ActivityBattleOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battle_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYPREVIEW: {
          if ("layout/activity_category_preview_0".equals(tag)) {
            return new ActivityCategoryPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYPICTURE: {
          if ("layout/activity_daily_picture_0".equals(tag)) {
            return new ActivityDailyPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_picture is invalid. Received: " + tag);
        }
        // The daily picture footer and header, numbers 12 and 13, are matched independently.
        // Passing the header's root view together with the footer's resource id reaches this case
        // and throws, because the header's tag is not "layout/activity_daily_picture_footer_0".
        case  LAYOUT_ACTIVITYDAILYPICTUREFOOTER: {
          if ("layout/activity_daily_picture_footer_0".equals(tag)) {
            return new ActivityDailyPictureFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_picture_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYPICTUREHEADER: {
          if ("layout/activity_daily_picture_header_0".equals(tag)) {
            return new ActivityDailyPictureHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_picture_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYPICTURESETTINGS: {
          if ("layout/activity_daily_picture_settings_0".equals(tag)) {
            return new ActivityDailyPictureSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_picture_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENDGAME: {
          if ("layout/activity_end_game_0".equals(tag)) {
            return new ActivityEndGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_end_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFABERGEREFILL: {
          if ("layout/activity_faberge_refill_0".equals(tag)) {
            return new ActivityFabergeRefillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faberge_refill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFABERGEWRITEOFF: {
          if ("layout/activity_faberge_write_off_0".equals(tag)) {
            return new ActivityFabergeWriteOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faberge_write_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITES: {
          if ("layout/activity_favorites_0".equals(tag)) {
            return new ActivityFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
        }
        // Trace continued from the static block: R.layout.activity_main gave 19, and the tag
        // compared here must be the same string stored as the key for R.layout.activity_main in
        // InnerLayoutIdLookup. If the two strings drifted apart, getLayoutId and getDataBinder
        // would disagree about the same view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARD: {
          if ("layout/activity_onboard_0".equals(tag)) {
            return new ActivityOnboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREVIEWER: {
          if ("layout/activity_picture_viewer_0".equals(tag)) {
            return new ActivityPictureViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWS: {
          if ("layout/activity_previews_0".equals(tag)) {
            return new ActivityPreviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_previews is invalid. Received: " + tag);
        }
        // The puzzle layouts take eight consecutive numbers, 23 to 30, from activity_puzzle
        // through activity_puzzle_level_details_header. Each has its own case and binding class,
        // so a header or footer view is never bound with the main puzzle binding.
        case  LAYOUT_ACTIVITYPUZZLE: {
          if ("layout/activity_puzzle_0".equals(tag)) {
            return new ActivityPuzzleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUZZLECOMPLETEDLEVEL: {
          if ("layout/activity_puzzle_completed_level_0".equals(tag)) {
            return new ActivityPuzzleCompletedLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle_completed_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUZZLECOMPLETEDLEVELHEADER: {
          if ("layout/activity_puzzle_completed_level_header_0".equals(tag)) {
            return new ActivityPuzzleCompletedLevelHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle_completed_level_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUZZLEHISTORY: {
          if ("layout/activity_puzzle_history_0".equals(tag)) {
            return new ActivityPuzzleHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUZZLEHISTORYHEADER: {
          if ("layout/activity_puzzle_history_header_0".equals(tag)) {
            return new ActivityPuzzleHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUZZLELEVELDETAILS: {
          if ("layout/activity_puzzle_level_details_0".equals(tag)) {
            return new ActivityPuzzleLevelDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle_level_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUZZLELEVELDETAILSFOOTER: {
          if ("layout/activity_puzzle_level_details_footer_0".equals(tag)) {
            return new ActivityPuzzleLevelDetailsFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle_level_details_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUZZLELEVELDETAILSHEADER: {
          if ("layout/activity_puzzle_level_details_header_0".equals(tag)) {
            return new ActivityPuzzleLevelDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle_level_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONPREVIEW: {
          if ("layout/activity_question_preview_0".equals(tag)) {
            return new ActivityQuestionPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONS: {
          if ("layout/activity_questions_0".equals(tag)) {
            return new ActivityQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRIVAL: {
          if ("layout/activity_search_rival_0".equals(tag)) {
            return new ActivitySearchRivalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_rival is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEGAME: {
          if ("layout/activity_single_game_0".equals(tag)) {
            return new ActivitySingleGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGEST: {
          if ("layout/activity_suggest_0".equals(tag)) {
            return new ActivitySuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTEDQUESTIONS: {
          if ("layout/activity_suggested_questions_0".equals(tag)) {
            return new ActivitySuggestedQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggested_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTEDQUESTIONSFOOTER: {
          if ("layout/activity_suggested_questions_footer_0".equals(tag)) {
            return new ActivitySuggestedQuestionsFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggested_questions_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTEDQUESTIONSHEADER: {
          if ("layout/activity_suggested_questions_header_0".equals(tag)) {
            return new ActivitySuggestedQuestionsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggested_questions_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            return new ActivityUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEFOOTER: {
          if ("layout/activity_update_footer_0".equals(tag)) {
            return new ActivityUpdateFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERSLIST: {
          if ("layout/activity_wallpapers_list_0".equals(tag)) {
            return new ActivityWallpapersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpapers_list is invalid. Received: " + tag);
        }
        // The first dialog case follows the same pattern as the activity cases. The mapper does
        // nothing dialog-specific; it only picks DialogAllQuestionsBlockBindingImpl for number 43.
        case  LAYOUT_DIALOGALLQUESTIONSBLOCK: {
          if ("layout/dialog_all_questions_block_0".equals(tag)) {
            return new DialogAllQuestionsBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_all_questions_block is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAVATARS: {
          if ("layout/dialog_avatars_0".equals(tag)) {
            return new DialogAvatarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_avatars is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYPUZZLE: {
          if ("layout/dialog_buy_puzzle_0".equals(tag)) {
            return new DialogBuyPuzzleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_puzzle is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYPUZZLEHEADER: {
          if ("layout/dialog_buy_puzzle_header_0".equals(tag)) {
            return new DialogBuyPuzzleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_puzzle_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDAILYPICTURETIME: {
          if ("layout/dialog_daily_picture_time_0".equals(tag)) {
            return new DialogDailyPictureTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_daily_picture_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOAD: {
          if ("layout/dialog_download_0".equals(tag)) {
            return new DialogDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADFOOTER: {
          if ("layout/dialog_download_footer_0".equals(tag)) {
            return new DialogDownloadFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADHEADER: {
          if ("layout/dialog_download_header_0".equals(tag)) {
            return new DialogDownloadHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENERGY: {
          if ("layout/dialog_energy_0".equals(tag)) {
            return new DialogEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_energy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENERGYFOOTER: {
          if ("layout/dialog_energy_footer_0".equals(tag)) {
            return new DialogEnergyFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_energy_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENERGYHEADER: {
          if ("layout/dialog_energy_header_0".equals(tag)) {
            return new DialogEnergyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_energy_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEVENT: {
          if ("layout/dialog_event_0".equals(tag)) {
            return new DialogEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_event is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFABERGEFOOTER: {
          if ("layout/dialog_faberge_footer_0".equals(tag)) {
            return new DialogFabergeFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_faberge_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFABERGES: {
          if ("layout/dialog_faberges_0".equals(tag)) {
            return new DialogFabergesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_faberges is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHELPCHAT: {
          if ("layout/dialog_help_chat_0".equals(tag)) {
            return new DialogHelpChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_help_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINTSINFO: {
          if ("layout/dialog_hints_info_0".equals(tag)) {
            return new DialogHintsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hints_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFO: {
          if ("layout/dialog_info_0".equals(tag)) {
            return new DialogInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
        }
        // The invite dialog has six layouts, numbers 60 to 65: base, error, error footer, error
        // header, footer and header. They share a name prefix but each has its own case, tag and
        // binding class, and each tag must match exactly; a prefix match is not enough.
        case  LAYOUT_DIALOGINVITE: {
          if ("layout/dialog_invite_0".equals(tag)) {
            return new DialogInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEERROR: {
          if ("layout/dialog_invite_error_0".equals(tag)) {
            return new DialogInviteErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEERRORFOOTER: {
          if ("layout/dialog_invite_error_footer_0".equals(tag)) {
            return new DialogInviteErrorFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_error_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEERRORHEADER: {
          if ("layout/dialog_invite_error_header_0".equals(tag)) {
            return new DialogInviteErrorHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_error_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEFOOTER: {
          if ("layout/dialog_invite_footer_0".equals(tag)) {
            return new DialogInviteFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEHEADER: {
          if ("layout/dialog_invite_header_0".equals(tag)) {
            return new DialogInviteHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEVELCOMPLETE: {
          if ("layout/dialog_level_complete_0".equals(tag)) {
            return new DialogLevelCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_level_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUSIC: {
          if ("layout/dialog_music_0".equals(tag)) {
            return new DialogMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUSICSETTINGS: {
          if ("layout/dialog_music_settings_0".equals(tag)) {
            return new DialogMusicSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUSICSETTINGSHEADER: {
          if ("layout/dialog_music_settings_header_0".equals(tag)) {
            return new DialogMusicSettingsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music_settings_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAUSE: {
          if ("layout/dialog_pause_0".equals(tag)) {
            return new DialogPauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pause is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESTART: {
          if ("layout/dialog_restart_0".equals(tag)) {
            return new DialogRestartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restart is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEEKLYRATINGFOOTER: {
          if ("layout/dialog_weekly_rating_footer_0".equals(tag)) {
            return new DialogWeeklyRatingFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_weekly_rating_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEEKLYRATINGHEADER: {
          if ("layout/dialog_weekly_rating_header_0".equals(tag)) {
            return new DialogWeeklyRatingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_weekly_rating_header is invalid. Received: " + tag);
        }
        // The first fragment case. Fragment layouts are bound through exactly the same single-view
        // path as activity and dialog layouts.
        case  LAYOUT_FRAGMENTANSWERDESCR: {
          if ("layout/fragment_answer_descr_0".equals(tag)) {
            return new FragmentAnswerDescrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_descr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTLES: {
          if ("layout/fragment_battles_0".equals(tag)) {
            return new FragmentBattlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEVELS: {
          if ("layout/fragment_levels_0".equals(tag)) {
            return new FragmentLevelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_levels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEEDIT: {
          if ("layout/fragment_profile_edit_0".equals(tag)) {
            return new FragmentProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUZZLEHISTORYLIST: {
          if ("layout/fragment_puzzle_history_list_0".equals(tag)) {
            return new FragmentPuzzleHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_puzzle_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATINGS: {
          if ("layout/fragment_ratings_0".equals(tag)) {
            return new FragmentRatingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ratings is invalid. Received: " + tag);
        }
        // The ratings pager layout and its footer and header take numbers 82, 83 and 84. A view
        // from any of the three must be passed with its own resource id, or the tag comparison
        // here fails.
        case  LAYOUT_FRAGMENTRATINGSPAGER: {
          if ("layout/fragment_ratings_pager_0".equals(tag)) {
            return new FragmentRatingsPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ratings_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATINGSPAGERFOOTER: {
          if ("layout/fragment_ratings_pager_footer_0".equals(tag)) {
            return new FragmentRatingsPagerFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ratings_pager_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATINGSPAGERHEADER: {
          if ("layout/fragment_ratings_pager_header_0".equals(tag)) {
            return new FragmentRatingsPagerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ratings_pager_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDS: {
          if ("layout/fragment_rewards_0".equals(tag)) {
            return new FragmentRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERS: {
          if ("layout/fragment_wallpapers_0".equals(tag)) {
            return new FragmentWallpapersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpapers is invalid. Received: " + tag);
        }
        // The first item case. item_answer_old is paired with its own binding class; no item
        // layout shares a binding class with another layout anywhere in this switch.
        case  LAYOUT_ITEMANSWEROLD: {
          if ("layout/item_answer_old_0".equals(tag)) {
            return new ItemAnswerOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVATAR: {
          if ("layout/item_avatar_0".equals(tag)) {
            return new ItemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTLEANSWER: {
          if ("layout/item_battle_answer_0".equals(tag)) {
            return new ItemBattleAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battle_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTLEANSWEROLD: {
          if ("layout/item_battle_answer_old_0".equals(tag)) {
            return new ItemBattleAnswerOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battle_answer_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTLEQUESTION: {
          if ("layout/item_battle_question_0".equals(tag)) {
            return new ItemBattleQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battle_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYPICTURE: {
          if ("layout/item_category_picture_0".equals(tag)) {
            return new ItemCategoryPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEPERIOD: {
          if ("layout/item_date_period_0".equals(tag)) {
            return new ItemDatePeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_period is invalid. Received: " + tag);
        }
        // item_dot, item_dot_old and item_dot_progress get numbers 96, 97 and 98 and three
        // distinct binding classes. A view tagged "layout/item_dot_old_0" passed with
        // R.layout.item_dot reaches this case and throws, because the tag must match the layout
        // that was asked for, not just any known layout.
        case  LAYOUT_ITEMDOT: {
          if ("layout/item_dot_0".equals(tag)) {
            return new ItemDotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOTOLD: {
          if ("layout/item_dot_old_0".equals(tag)) {
            return new ItemDotOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dot_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOTPROGRESS: {
          if ("layout/item_dot_progress_0".equals(tag)) {
            return new ItemDotProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dot_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMELEMENT: {
          if ("layout/item_element_0".equals(tag)) {
            return new ItemElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_element is invalid. Received: " + tag);
        }
        // The faberge item layouts, numbers 100 to 102, are bound separately from the
        // dialog_faberges and dialog_faberge_footer layouts at 56 and 55, even though the names
        // overlap.
        case  LAYOUT_ITEMFABERGE: {
          if ("layout/item_faberge_0".equals(tag)) {
            return new ItemFabergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faberge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFABERGEFOOTER: {
          if ("layout/item_faberge_footer_0".equals(tag)) {
            return new ItemFabergeFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faberge_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFABERGEHEADER: {
          if ("layout/item_faberge_header_0".equals(tag)) {
            return new ItemFabergeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faberge_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITE: {
          if ("layout/item_favorite_0".equals(tag)) {
            return new ItemFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITEPAINTING: {
          if ("layout/item_favorite_painting_0".equals(tag)) {
            return new ItemFavoritePaintingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite_painting is invalid. Received: " + tag);
        }
        // Left and right chat messages, 105 and 106, each accept only their own tag. An adapter
        // that inflates one and asks for the other's binding would get IllegalArgumentException
        // here.
        case  LAYOUT_ITEMHELPCHATMESSAGELEFT: {
          if ("layout/item_help_chat_message_left_0".equals(tag)) {
            return new ItemHelpChatMessageLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_chat_message_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPCHATMESSAGERIGHT: {
          if ("layout/item_help_chat_message_right_0".equals(tag)) {
            return new ItemHelpChatMessageRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_chat_message_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHINTINFO: {
          if ("layout/item_hint_info_0".equals(tag)) {
            return new ItemHintInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hint_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHINTINFOFOOTER: {
          if ("layout/item_hint_info_footer_0".equals(tag)) {
            return new ItemHintInfoFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hint_info_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVEL: {
          if ("layout/item_level_0".equals(tag)) {
            return new ItemLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVELNAME: {
          if ("layout/item_level_name_0".equals(tag)) {
            return new ItemLevelNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEPREVIEW: {
          if ("layout/item_live_preview_0".equals(tag)) {
            return new ItemLivePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYQUESTION: {
          if ("layout/item_my_question_0".equals(tag)) {
            return new ItemMyQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDPAGE: {
          if ("layout/item_onboard_page_0".equals(tag)) {
            return new ItemOnboardPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboard_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEINDICATOR: {
          if ("layout/item_page_indicator_0".equals(tag)) {
            return new ItemPageIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_page_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTUREDESCR: {
          if ("layout/item_picture_descr_0".equals(tag)) {
            return new ItemPictureDescrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture_descr is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREVIEW: {
          if ("layout/item_preview_0".equals(tag)) {
            return new ItemPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preview is invalid. Received: " + tag);
        }
        // The puzzle history item and its header, 117 and 118, are distinct from the
        // activity-level puzzle history layouts at 26 and 27 and from the fragment list at 80, and
        // all five have separate cases.
        case  LAYOUT_ITEMPUZZLEHISTORY: {
          if ("layout/item_puzzle_history_0".equals(tag)) {
            return new ItemPuzzleHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_puzzle_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUZZLEHISTORYHEADER: {
          if ("layout/item_puzzle_history_header_0".equals(tag)) {
            return new ItemPuzzleHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_puzzle_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATING: {
          if ("layout/item_rating_0".equals(tag)) {
            return new ItemRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARD: {
          if ("layout/item_reward_0".equals(tag)) {
            return new ItemRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDSHEADER: {
          if ("layout/item_rewards_header_0".equals(tag)) {
            return new ItemRewardsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rewards_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTION: {
          if ("layout/item_section_0".equals(tag)) {
            return new ItemSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
        }
        // The single game answer and question items, 124 and 125, are matched like the battle
        // answer and question items at 90 and 92, but through different binding classes.
        case  LAYOUT_ITEMSINGLEGAMEANSWER: {
          if ("layout/item_single_game_answer_0".equals(tag)) {
            return new ItemSingleGameAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_game_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLEGAMEQUESTION: {
          if ("layout/item_single_game_question_0".equals(tag)) {
            return new ItemSingleGameQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_game_question is invalid. Received: " + tag);
        }
        // item_small_time (126) and item_time (127) are separate layouts. The tag
        // "layout/item_time_0" does not satisfy this case even though the names differ only by a
        // word.
        case  LAYOUT_ITEMSMALLTIME: {
          if ("layout/item_small_time_0".equals(tag)) {
            return new ItemSmallTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIME: {
          if ("layout/item_time_0".equals(tag)) {
            return new ItemTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERCURSOR: {
          if ("layout/item_user_cursor_0".equals(tag)) {
            return new ItemUserCursorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_cursor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPER: {
          if ("layout/item_wallpaper_0".equals(tag)) {
            return new ItemWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPERTEXT: {
          if ("layout/item_wallpaper_text_0".equals(tag)) {
            return new ItemWallpaperTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper_text is invalid. Received: " + tag);
        }
        // The final case, number 131. After it the switch ends with no default, but every value
        // from 1 to 131 is covered above, so control leaves the block only through a return or a
        // throw.
        case  LAYOUT_VIEWTRAININGPROGRESS: {
          if ("layout/view_training_progress_0".equals(tag)) {
            return new ViewTrainingProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_training_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when layoutId is not one of this mapper's
    // layouts; every positive number either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose root consists of several views. For any input it returns null: a
   * null or empty array returns at once, and for a known layout the only work done is checking
   * that the first view has a tag. None of the layouts listed here is constructed from several
   * views by this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw ArrayIndexOutOfBoundsException. An empty
    // array is answered the same way as an unknown layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an unknown resource id gives 0 and goes
    // straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A null element at index 0 would throw
      // NullPointerException here, and the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view lacks a tag is reported with the same RuntimeException
        // text as in the single-view method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that passes the tag check, so the caller always gets null from this
    // overload.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: given the tag found on a root view, returns the
   * R.layout id it stands for. Returns 0 when tag is null or is not one of this mapper's keys.
   * Example: "layout/item_time_0" returns R.layout.item_time, while "layout/item_time_1" or
   * "item_time" return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map is touched, so a null tag never forces InnerLayoutIdLookup
    // to initialize. The result would be 0 either way, since the map holds no null key.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's initialization,
    // which fills the map. Later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is tested for null before it is unboxed, because unboxing a null Integer throws
    // NullPointerException. An unknown tag therefore yields the same 0 as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names the binding variable with the given numeric id from the eight entries in InnerBrLookup.
   * For example, 7 gives "viewModel" and 0 gives "_all". Ids outside 0..7, negative ones included,
   * return null, because SparseArray.get yields null for a missing key; no exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block; the outer class's own tables
    // are not involved.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding two further mappers: the one from the androidx data
   * binding base adapters package and the one from the com.briletec.binding package. The library
   * consults them alongside this one, so layouts and variable names defined there can be resolved
   * as well. Each call constructs new instances of both.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The name is fully qualified because this class's own simple name is also
    // DataBinderMapperImpl; importing the other class would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Qualified for the same reason. The order of the two entries is the order in which they
    // appear in the returned list.
    result.add(new com.briletec.binding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. Because it is a separate nested class, its static block
   * runs on the first use of sKeys from convertBrIdToString, not when the outer class is
   * initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 equals the number of entries, ids 0 through 7, so the array is filled without
     * growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 maps to "_all". Ids 1 to 7 follow as variable names in alphabetical order, each with
      // a consecutive id.
      sKeys.put(0, "_all");
      sKeys.put(1, "avatar");
      sKeys.put(2, "hints");
      // For example, convertBrIdToString(3) returns "model" from this entry.
      sKeys.put(3, "model");
      sKeys.put(4, "question");
      sKeys.put(5, "training");
      sKeys.put(6, "users");
      // The highest id, 7. convertBrIdToString(8) finds no entry and returns null.
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource map read by getLayoutId. Like InnerBrLookup, it is filled only
   * on first use. Its keys must be exactly the strings compared in getDataBinder's cases, since
   * both methods describe the same tagged views.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(131) starts with a table of 256 buckets, the next power of two, and a resize
     * threshold of 192 at the default load factor of 0.75. The 131 entries below are therefore
     * inserted without any rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(131);

    static {
      // Keys end in "_0", exactly as in the tag literals checked by getDataBinder. Here
      // "layout/activity_answer_0" leads back to R.layout.activity_answer, the same resource id
      // that INTERNAL_LAYOUT_ID_LOOKUP maps to internal number 1.
      sKeys.put("layout/activity_answer_0", R.layout.activity_answer);
      sKeys.put("layout/activity_app_info_0", R.layout.activity_app_info);
      sKeys.put("layout/activity_ar_0", R.layout.activity_ar);
      sKeys.put("layout/activity_ar_help_0", R.layout.activity_ar_help);
      sKeys.put("layout/activity_award_0", R.layout.activity_award);
      sKeys.put("layout/activity_award_footer_0", R.layout.activity_award_footer);
      sKeys.put("layout/activity_award_header_0", R.layout.activity_award_header);
      sKeys.put("layout/activity_battle_0", R.layout.activity_battle);
      sKeys.put("layout/activity_battle_old_0", R.layout.activity_battle_old);
      sKeys.put("layout/activity_category_preview_0", R.layout.activity_category_preview);
      sKeys.put("layout/activity_daily_picture_0", R.layout.activity_daily_picture);
      sKeys.put("layout/activity_daily_picture_footer_0", R.layout.activity_daily_picture_footer);
      sKeys.put("layout/activity_daily_picture_header_0", R.layout.activity_daily_picture_header);
      sKeys.put("layout/activity_daily_picture_settings_0", R.layout.activity_daily_picture_settings);
      sKeys.put("layout/activity_end_game_0", R.layout.activity_end_game);
      sKeys.put("layout/activity_faberge_refill_0", R.layout.activity_faberge_refill);
      sKeys.put("layout/activity_faberge_write_off_0", R.layout.activity_faberge_write_off);
      sKeys.put("layout/activity_favorites_0", R.layout.activity_favorites);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboard_0", R.layout.activity_onboard);
      sKeys.put("layout/activity_picture_viewer_0", R.layout.activity_picture_viewer);
      sKeys.put("layout/activity_previews_0", R.layout.activity_previews);
      sKeys.put("layout/activity_puzzle_0", R.layout.activity_puzzle);
      sKeys.put("layout/activity_puzzle_completed_level_0", R.layout.activity_puzzle_completed_level);
      // The longest key in the table; the map works on exact string matches, so length makes no
      // difference to the lookup.
      sKeys.put("layout/activity_puzzle_completed_level_header_0", R.layout.activity_puzzle_completed_level_header);
      sKeys.put("layout/activity_puzzle_history_0", R.layout.activity_puzzle_history);
      sKeys.put("layout/activity_puzzle_history_header_0", R.layout.activity_puzzle_history_header);
      sKeys.put("layout/activity_puzzle_level_details_0", R.layout.activity_puzzle_level_details);
      sKeys.put("layout/activity_puzzle_level_details_footer_0", R.layout.activity_puzzle_level_details_footer);
      sKeys.put("layout/activity_puzzle_level_details_header_0", R.layout.activity_puzzle_level_details_header);
      sKeys.put("layout/activity_question_preview_0", R.layout.activity_question_preview);
      sKeys.put("layout/activity_questions_0", R.layout.activity_questions);
      sKeys.put("layout/activity_search_rival_0", R.layout.activity_search_rival);
      sKeys.put("layout/activity_single_game_0", R.layout.activity_single_game);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_suggest_0", R.layout.activity_suggest);
      sKeys.put("layout/activity_suggested_questions_0", R.layout.activity_suggested_questions);
      sKeys.put("layout/activity_suggested_questions_footer_0", R.layout.activity_suggested_questions_footer);
      sKeys.put("layout/activity_suggested_questions_header_0", R.layout.activity_suggested_questions_header);
      sKeys.put("layout/activity_update_0", R.layout.activity_update);
      sKeys.put("layout/activity_update_footer_0", R.layout.activity_update_footer);
      sKeys.put("layout/activity_wallpapers_list_0", R.layout.activity_wallpapers_list);
      // The first dialog_ key. As with the resource table, insertion order here has no effect,
      // because HashMap looks entries up by hash and equality.
      sKeys.put("layout/dialog_all_questions_block_0", R.layout.dialog_all_questions_block);
      sKeys.put("layout/dialog_avatars_0", R.layout.dialog_avatars);
      sKeys.put("layout/dialog_buy_puzzle_0", R.layout.dialog_buy_puzzle);
      sKeys.put("layout/dialog_buy_puzzle_header_0", R.layout.dialog_buy_puzzle_header);
      sKeys.put("layout/dialog_daily_picture_time_0", R.layout.dialog_daily_picture_time);
      sKeys.put("layout/dialog_download_0", R.layout.dialog_download);
      sKeys.put("layout/dialog_download_footer_0", R.layout.dialog_download_footer);
      sKeys.put("layout/dialog_download_header_0", R.layout.dialog_download_header);
      sKeys.put("layout/dialog_energy_0", R.layout.dialog_energy);
      sKeys.put("layout/dialog_energy_footer_0", R.layout.dialog_energy_footer);
      sKeys.put("layout/dialog_energy_header_0", R.layout.dialog_energy_header);
      sKeys.put("layout/dialog_event_0", R.layout.dialog_event);
      sKeys.put("layout/dialog_faberge_footer_0", R.layout.dialog_faberge_footer);
      sKeys.put("layout/dialog_faberges_0", R.layout.dialog_faberges);
      sKeys.put("layout/dialog_help_chat_0", R.layout.dialog_help_chat);
      sKeys.put("layout/dialog_hints_info_0", R.layout.dialog_hints_info);
      sKeys.put("layout/dialog_info_0", R.layout.dialog_info);
      sKeys.put("layout/dialog_invite_0", R.layout.dialog_invite);
      sKeys.put("layout/dialog_invite_error_0", R.layout.dialog_invite_error);
      // The invite error footer and header keys sit beside the plain invite footer and header keys
      // at 1467 and 1468; each maps to its own resource id.
      sKeys.put("layout/dialog_invite_error_footer_0", R.layout.dialog_invite_error_footer);
      sKeys.put("layout/dialog_invite_error_header_0", R.layout.dialog_invite_error_header);
      sKeys.put("layout/dialog_invite_footer_0", R.layout.dialog_invite_footer);
      sKeys.put("layout/dialog_invite_header_0", R.layout.dialog_invite_header);
      sKeys.put("layout/dialog_level_complete_0", R.layout.dialog_level_complete);
      sKeys.put("layout/dialog_music_0", R.layout.dialog_music);
      sKeys.put("layout/dialog_music_settings_0", R.layout.dialog_music_settings);
      sKeys.put("layout/dialog_music_settings_header_0", R.layout.dialog_music_settings_header);
      sKeys.put("layout/dialog_pause_0", R.layout.dialog_pause);
      sKeys.put("layout/dialog_restart_0", R.layout.dialog_restart);
      sKeys.put("layout/dialog_weekly_rating_footer_0", R.layout.dialog_weekly_rating_footer);
      sKeys.put("layout/dialog_weekly_rating_header_0", R.layout.dialog_weekly_rating_header);
      // The first fragment_ key; from here on the map continues with fragment_ and then item_
      // layouts.
      sKeys.put("layout/fragment_answer_descr_0", R.layout.fragment_answer_descr);
      sKeys.put("layout/fragment_battles_0", R.layout.fragment_battles);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_levels_0", R.layout.fragment_levels);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_edit_0", R.layout.fragment_profile_edit);
      sKeys.put("layout/fragment_puzzle_history_list_0", R.layout.fragment_puzzle_history_list);
      sKeys.put("layout/fragment_ratings_0", R.layout.fragment_ratings);
      sKeys.put("layout/fragment_ratings_pager_0", R.layout.fragment_ratings_pager);
      sKeys.put("layout/fragment_ratings_pager_footer_0", R.layout.fragment_ratings_pager_footer);
      sKeys.put("layout/fragment_ratings_pager_header_0", R.layout.fragment_ratings_pager_header);
      sKeys.put("layout/fragment_rewards_0", R.layout.fragment_rewards);
      sKeys.put("layout/fragment_wallpapers_0", R.layout.fragment_wallpapers);
      // The first item_ key. An _old layout such as item_answer_old maps to its own resource id
      // like any other entry.
      sKeys.put("layout/item_answer_old_0", R.layout.item_answer_old);
      sKeys.put("layout/item_app_0", R.layout.item_app);
      sKeys.put("layout/item_avatar_0", R.layout.item_avatar);
      sKeys.put("layout/item_battle_answer_0", R.layout.item_battle_answer);
      sKeys.put("layout/item_battle_answer_old_0", R.layout.item_battle_answer_old);
      sKeys.put("layout/item_battle_question_0", R.layout.item_battle_question);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_category_picture_0", R.layout.item_category_picture);
      sKeys.put("layout/item_date_period_0", R.layout.item_date_period);
      sKeys.put("layout/item_dot_0", R.layout.item_dot);
      sKeys.put("layout/item_dot_old_0", R.layout.item_dot_old);
      sKeys.put("layout/item_dot_progress_0", R.layout.item_dot_progress);
      sKeys.put("layout/item_element_0", R.layout.item_element);
      sKeys.put("layout/item_faberge_0", R.layout.item_faberge);
      sKeys.put("layout/item_faberge_footer_0", R.layout.item_faberge_footer);
      sKeys.put("layout/item_faberge_header_0", R.layout.item_faberge_header);
      sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
      sKeys.put("layout/item_favorite_painting_0", R.layout.item_favorite_painting);
      // The left and right chat message tags map to two different resource ids, so getLayoutId
      // reports which of the two a view came from.
      sKeys.put("layout/item_help_chat_message_left_0", R.layout.item_help_chat_message_left);
      sKeys.put("layout/item_help_chat_message_right_0", R.layout.item_help_chat_message_right);
      sKeys.put("layout/item_hint_info_0", R.layout.item_hint_info);
      sKeys.put("layout/item_hint_info_footer_0", R.layout.item_hint_info_footer);
      sKeys.put("layout/item_level_0", R.layout.item_level);
      sKeys.put("layout/item_level_name_0", R.layout.item_level_name);
      sKeys.put("layout/item_live_preview_0", R.layout.item_live_preview);
      sKeys.put("layout/item_my_question_0", R.layout.item_my_question);
      sKeys.put("layout/item_onboard_page_0", R.layout.item_onboard_page);
      sKeys.put("layout/item_page_indicator_0", R.layout.item_page_indicator);
      sKeys.put("layout/item_picture_descr_0", R.layout.item_picture_descr);
      sKeys.put("layout/item_preview_0", R.layout.item_preview);
      sKeys.put("layout/item_puzzle_history_0", R.layout.item_puzzle_history);
      sKeys.put("layout/item_puzzle_history_header_0", R.layout.item_puzzle_history_header);
      sKeys.put("layout/item_question_0", R.layout.item_question);
      sKeys.put("layout/item_rating_0", R.layout.item_rating);
      sKeys.put("layout/item_reward_0", R.layout.item_reward);
      sKeys.put("layout/item_rewards_header_0", R.layout.item_rewards_header);
      sKeys.put("layout/item_section_0", R.layout.item_section);
      sKeys.put("layout/item_single_game_answer_0", R.layout.item_single_game_answer);
      sKeys.put("layout/item_single_game_question_0", R.layout.item_single_game_question);
      // "layout/item_small_time_0" and "layout/item_time_0" on the next line are distinct keys; a
      // tag missing the "small_" part maps to item_time instead.
      sKeys.put("layout/item_small_time_0", R.layout.item_small_time);
      sKeys.put("layout/item_time_0", R.layout.item_time);
      sKeys.put("layout/item_user_cursor_0", R.layout.item_user_cursor);
      sKeys.put("layout/item_wallpaper_0", R.layout.item_wallpaper);
      sKeys.put("layout/item_wallpaper_text_0", R.layout.item_wallpaper_text);
      // The final key. After this block the map holds one entry per put, 131 in total, matching
      // the 131 cases in getDataBinder.
      sKeys.put("layout/view_training_progress_0", R.layout.view_training_progress);
    }
  }
}
