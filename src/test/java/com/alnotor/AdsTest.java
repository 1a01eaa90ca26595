/*
 * Drives BuFanSDKMgr's banner, full-screen native and reward ad flows against a launched
 * CustomUnityActivity. The tests check two things: the views added to the game's content frame,
 * and the messages logged under the Unity tag, which unity() returns and clears. Each test starts
 * from the fresh manager that AppTest installs. Reflection reaches the private map checks and the
 * private reward ad field. Message order in the assertions matters, because unity() returns
 * messages in log order.
 */
package com.alnotor;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnotor.activity.CustomUnityActivity;
import com.alnotor.taptaplib.BuFanSDKMgr;
import com.alnotor.taptaplib.HWBannerView;
import com.alnotor.taptaplib.R;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AdsTest extends AppTest {

    private BuFanSDKMgr sdk;

    @Before
    public void takeTheResetSdk() {
        sdk = BuFanSDKMgr.instance;
    }

    @Test
    public void bannerShowsOnceAtTheBottomAndCloses() {
        CustomUnityActivity game = launch().get();
        FrameLayout frame = game.getContentView();
        // Discards messages from the launch, so the next assertion sees only the banner calls.
        unity();
        sdk.showBannerAd(game, "banner");
        // A second show for the same slot still reports LOAD_SUCCESS but must not add a second
        // banner, as the child count of 1 shows.
        sdk.showBannerAd(game, "banner");
        assertEquals(asList("BuFanADMgr.BannerAdCallback: LOAD_SUCCESS", "BuFanADMgr.BannerAdCallback: LOAD_SUCCESS"), unity());
        assertEquals(1, frame.getChildCount());
        HWBannerView banner = (HWBannerView) frame.getChildAt(0);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        // The banner's last child is clicked as its close control. The click must report CLOSE
        // with the reason user close banner.
        banner.getChildAt(banner.getChildCount() - 1).performClick();
        assertEquals(asList("BuFanADMgr.BannerAdCallback: CLOSE*user close banner"), unity());
        // Closing twice after the click must leave the frame empty and report nothing further.
        sdk.closeBannerAd(game);
        sdk.closeBannerAd(game);
        assertEquals(0, frame.getChildCount());

        // An empty slot id fails to load and reports code 204 to Unity.
        sdk.showBannerAd(game, "");
        assertEquals(asList("BuFanADMgr.BannerAdCallback: LOAD_FAILED*204"), unity());
    }

    @Test
    public void fullScreenAdShowsOverTheUnityFrameUntilClosedOrClicked() {
        ActivityController<CustomUnityActivity> controller = launch();
        FrameLayout frame = controller.get().getContentView();
        // The slot full:106 must yield the video layout, with the title shown as Ad followed by
        // the slot id.
        sdk.showFullScreenAd(controller.get(), "full:106");
        View video = frame.getChildAt(0);
        assertNotNull(((ImageView) video.findViewById(R.id.ad_video)).getDrawable());
        assertEquals("Ad full:106", ((TextView) video.findViewById(R.id.ad_title)).getText().toString());
        // The close control removes the view from the frame through the listener that
        // NativeViewFactory attaches.
        video.findViewById(R.id.ad_close).performClick();
        assertEquals(0, frame.getChildCount());

        sdk.showFullScreenAd(controller.get(), "full:103");
        View image = frame.getChildAt(0);
        assertNotNull(((ImageView) image.findViewById(R.id.ad_image)).getDrawable());
        // A pause and resume on their own leave the image ad in place.
        controller.pause().resume();
        assertEquals(1, frame.getChildCount());
        // After a click, the next pause and resume must take the ad off the frame.
        image.performClick();
        controller.pause().resume();
        assertEquals(0, frame.getChildCount());

        unity();
        sdk.showFullScreenAd(controller.get(), "");
        assertEquals(asList("BuFanADMgr.FullScreenAdCallback: LOAD_FAILED*204"), unity());
    }

    @Test
    public void creativeTypesChooseTheFullScreenView() {
        CustomUnityActivity game = launch().get();
        FrameLayout frame = game.getContentView();
        // Pairs of creative type and the view id its layout must contain: type 6 gives the video
        // view and type 3 gives the image view.
        int[][] typeAndView = {{6, R.id.ad_video}, {3, R.id.ad_image}};
        for (int[] expected : typeAndView) {
            sdk.showFullScreenAd(game, "full:" + expected[0]);
            assertNotNull(frame.getChildAt(0).findViewById(expected[1]));
            // Emptying the frame keeps getChildAt(0) pointing at the next iteration's ad.
            frame.removeAllViews();
        }
        // Type 7 must add nothing to the frame.
        sdk.showFullScreenAd(game, "full:7");
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void adMapsWithoutAnAdForTheSlotAreRefused() throws Exception {
        // Besides null and an empty map, three maps must be refused: one with the ad under another
        // key, one with an empty list and one with a null list. The map named good holds one
        // element under the slot key.
        Map<String, List<Object>> otherSlot = new HashMap<String, List<Object>>();
        otherSlot.put("other", Collections.singletonList(new Object()));
        Map<String, List<Object>> emptyList = new HashMap<String, List<Object>>();
        emptyList.put("slot", Collections.emptyList());
        Map<String, List<Object>> nullList = new HashMap<String, List<Object>>();
        nullList.put("slot", null);
        Map<String, List<Object>> good = new HashMap<String, List<Object>>();
        good.put("slot", Collections.singletonList(new Object()));
        for (String check : asList("checkNativeAdMap", "checkRewardAdMap")) {
            // Both private checks are looked up by name and signature, so renaming them or
            // changing their parameters breaks this test.
            Method method = BuFanSDKMgr.class.getDeclaredMethod(check, Map.class, String.class);
            method.setAccessible(true);
            for (Map<?, ?> refused : Arrays.<Map<?, ?>>asList(null, new HashMap<String, List<Object>>(), otherSlot, emptyList, nullList)) {
                // The failure message names the check and the map, so it shows which case was
                // wrongly accepted.
                assertFalse(check + " " + refused, (Boolean) method.invoke(sdk, refused, "slot"));
            }
            // A non-empty list under the slot key is accepted even though its element is a plain
            // Object.
            assertTrue((Boolean) method.invoke(sdk, good, "slot"));
        }
    }

    @Test
    public void rewardAdLoadsPlaysOnceAndReloadsWhenNoneIsReady() {
        CustomUnityActivity game = launch().get();
        unity();
        sdk.loadRewardAd(game, "reward");
        // A successful load both reports LOAD_SUCCESS and makes isRewardAdLoaded true.
        assertEquals(asList("BuFanADMgr.RewardAdCallback: LOAD_SUCCESS"), unity());
        assertTrue(sdk.isRewardAdLoaded());

        // One show yields SHOW, PLAY_SUCCESS and CLOSE in that order, and uses up the loaded ad.
        sdk.showRewardAd(game, "reward");
        assertEquals(asList("BuFanADMgr.RewardAdCallback: SHOW", "BuFanADMgr.RewardAdCallback: PLAY_SUCCESS",
                "BuFanADMgr.RewardAdCallback: CLOSE"), unity());
        assertFalse(sdk.isRewardAdLoaded());

        // With no ad ready, show reports PLAY_FAILED twice, first with the reason and then bare,
        // and starts a new load that succeeds.
        sdk.showRewardAd(game, "reward");
        assertEquals(asList("BuFanADMgr.RewardAdCallback: PLAY_FAILED*rewardAd is not ready...",
                "BuFanADMgr.RewardAdCallback: PLAY_FAILED", "BuFanADMgr.RewardAdCallback: LOAD_SUCCESS"), unity());

        // An empty slot id fails with code 204, followed by a bare LOAD_FAILED.
        sdk.loadRewardAd(game, "");
        assertEquals(asList("BuFanADMgr.RewardAdCallback: LOAD_FAILED*204", "BuFanADMgr.RewardAdCallback: LOAD_FAILED"), unity());
    }

    /** An ad that is shown, clicked and closed without a reward, with or without a play error. */
    private void playWithoutReward(Activity game, final boolean error) throws Exception {
        // Writes the ad straight into the private field, skipping loading, so the show path runs
        // with listener calls the test controls.
        Field field = BuFanSDKMgr.class.getDeclaredField("mHWRewardAd");
        field.setAccessible(true);
        // The ad reports itself valid, unexpired and not yet shown. Its show calls the listener in
        // a fixed order and never grants a reward.
        field.set(sdk, new IRewardAd() {
            public boolean isExpired() {
                return false;
            }

            public boolean isValid() {
                return true;
            }

            public boolean hasShown() {
                return false;
            }

            public void show(Activity activity, IRewardAdStatusListener listener) {
                listener.onAdShown();
                listener.onAdClicked();
                if (error) {
                    // Error codes 3 and 4 appear in the PLAY_FAILED text as code1 and code2.
                    listener.onAdError(3, 4);
                }
                listener.onAdClosed();
            }
        });
        // Clears earlier messages so that the caller sees only this play.
        unity();
        sdk.showRewardAd(game, "reward");
    }

    @Test
    public void rewardCallbacksSendCloseOnceAfterARewardAndOnCloseOtherwise() throws Exception {
        CustomUnityActivity game = launch().get();
        // A real load and show come first. Their messages are cleared inside playWithoutReward.
        sdk.loadRewardAd(game, "reward");
        sdk.showRewardAd(game, "reward");
        playWithoutReward(game, false);
        // Without a reward, CLOSE comes from onAdClosed and arrives once, after CLICK.
        assertEquals(asList("BuFanADMgr.RewardAdCallback: SHOW", "BuFanADMgr.RewardAdCallback: CLICK",
                "BuFanADMgr.RewardAdCallback: CLOSE"), unity());
        playWithoutReward(game, true);
        // With an error, the coded PLAY_FAILED and then a bare PLAY_FAILED arrive between CLICK
        // and CLOSE.
        assertEquals(asList("BuFanADMgr.RewardAdCallback: SHOW", "BuFanADMgr.RewardAdCallback: CLICK",
                "BuFanADMgr.RewardAdCallback: PLAY_FAILED*error code1 = 3, code2 = 4",
                "BuFanADMgr.RewardAdCallback: PLAY_FAILED", "BuFanADMgr.RewardAdCallback: CLOSE"), unity());
    }
}
