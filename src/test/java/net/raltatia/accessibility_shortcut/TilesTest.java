/*
 * Runs each Quick Settings tile service under Robolectric and checks what a click finally does.
 * clickTile builds the tile and asserts it shows active while listening. It then clicks the tile
 * and creates by hand whatever activity the click started, followed by the ServiceAccessibility
 * that activity started, because Robolectric only records starts and does not run them. Most tests
 * compare the global actions the service recorded, while the end-call and volume tests check a
 * toast and the audio stream flags instead. The torch tests feed the torch callback by hand and
 * read the torch mode from camera "0", which setUp registers before every test.
 */
package net.raltatia.accessibility_shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;
import net.raltatia.accessibility_shortcut.service.ServiceTileClearRecents;
import net.raltatia.accessibility_shortcut.service.ServiceTileClose;
import net.raltatia.accessibility_shortcut.service.ServiceTileEndCall;
import net.raltatia.accessibility_shortcut.service.ServiceTileLockScreen;
import net.raltatia.accessibility_shortcut.service.ServiceTilePowerDialog;
import net.raltatia.accessibility_shortcut.service.ServiceTileReboot;
import net.raltatia.accessibility_shortcut.service.ServiceTileRecents;
import net.raltatia.accessibility_shortcut.service.ServiceTileTakeScreenshot;
import net.raltatia.accessibility_shortcut.service.ServiceTileTorch;
import net.raltatia.accessibility_shortcut.service.ServiceTileVolume;
import net.raltatia.accessibility_shortcut.service.ServiceTorch;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutTorch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowTileService;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Quick Settings tiles: a click reaches the action through the shortcut activity and the service;
 * the torch tile and the torch shortcut drive the camera's torch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TilesTest.ShadowTileHost.class)
public class TilesTest {

    /** System UI's side of startActivityAndCollapse(PendingIntent) (API 34+), which Robolectric lacks. */
    @Implements(TileService.class)
    public static class ShadowTileHost extends ShadowTileService {
        /**
         * Limited to SDK 34 and up, so lower levels keep the base shadow's behaviour. Sending the
         * PendingIntent records the activity start, which lets clickTile find it with
         * getNextStartedActivity.
         */
        @Implementation(minSdk = 34)
        protected void startActivityAndCollapse(PendingIntent pendingIntent) throws PendingIntent.CanceledException {
            pendingIntent.send();
        }
    }

    private Application app;
    private CameraManager cameraManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        cameraManager = app.getSystemService(CameraManager.class);
        // Every torch assertion below looks the torch up by the id "0", so it must match the id
        // registered here.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    /** Clicks the tile, then runs what it started: the shortcut activity (if any), then the service. */
    private ServiceAccessibility clickTile(Class<? extends TileService> tileClass) throws Exception {
        // create() runs only onCreate, so onStartListening is called by hand, as the system would
        // call it when the panel opens.
        TileService tile = Robolectric.buildService(tileClass).create().get();
        tile.onStartListening();
        // Each tile passed to this helper is expected to be active once listening; the torch tile
        // starts inactive, so it is driven directly instead.
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tile.onClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Null means the click started no activity, and the helper goes straight to looking for a
        // started service.
        if (started != null) {
            // The activity class is resolved by name from the intent's component, so one helper
            // serves every tile. Its onCreate is expected to start the service, and idle runs any
            // work it posted to the main looper.
            Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).create();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        // Null means nothing started a service, and actions() needs a non-null service, so only
        // tests that check other effects can use a null result.
        if (serviceIntent == null) {
            return null;
        }
        assertEquals(ServiceAccessibility.class.getName(), serviceIntent.getComponent().getClassName());
        // startCommand(0, 1) delivers the intent with start id 1. idleFor then advances the
        // simulated clock by a minute, so actions posted with a delay of up to a minute are
        // recorded before the test reads them.
        ServiceAccessibility service = Robolectric.buildService(ServiceAccessibility.class, serviceIntent).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        return service;
    }

    private static List<Integer> actions(ServiceAccessibility service) {
        // The shadow records each performGlobalAction argument in call order.
        return shadowOf(service).getGlobalActionsPerformed();
    }

    @Test
    public void clearRecentsTileGoesHomeThenToRecents() throws Exception {
        // List equality compares position by position, so the two action codes must arrive in this
        // order, not merely both.
        assertEquals(List.of(2, 3), actions(clickTile(ServiceTileClearRecents.class)));
    }

    @Test
    public void closeTileClosesTheShade() throws Exception {
        assertEquals(List.of(15), actions(clickTile(ServiceTileClose.class)));
    }

    @Test
    public void endCallTileEndsTheCall() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        clickTile(ServiceTileEndCall.class);
        // Robolectric's TelecomManager.endCall answers false: no call to end.
        assertEquals(app.getString(R.string.msg_not_call), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockScreenTileLocksTheScreen() throws Exception {
        assertEquals(List.of(8), actions(clickTile(ServiceTileLockScreen.class)));
    }

    @Test
    public void powerDialogTileOpensThePowerDialog() throws Exception {
        ServiceAccessibility service = clickTile(ServiceTilePowerDialog.class);
        assertEquals(List.of(6), actions(service));
        assertFalse(service.pendingReboot);
    }

    @Test
    public void rebootTileOpensThePowerDialogToRestart() throws Exception {
        // This tile records the same single action code as the power-dialog tile; the
        // pendingReboot flag is the only difference the two tests can see.
        ServiceAccessibility service = clickTile(ServiceTileReboot.class);
        assertEquals(List.of(6), actions(service));
        assertTrue(service.pendingReboot);
    }

    @Test
    public void recentsTileOpensRecents() throws Exception {
        assertEquals(List.of(3), actions(clickTile(ServiceTileRecents.class)));
    }

    @Test
    public void takeScreenshotTileTakesAScreenshot() throws Exception {
        assertEquals(List.of(9), actions(clickTile(ServiceTileTakeScreenshot.class)));
    }

    @Test
    public void volumeTileShowsTheVolumePanel() throws Exception {
        clickTile(ServiceTileVolume.class);
        // The shadow AudioManager keeps its per-stream state in a private field named
        // streamStatus, read here by reflection. The flags last passed for STREAM_MUSIC must equal
        // FLAG_SHOW_UI exactly, not just contain it.
        Map<Integer, Object> streams = ReflectionHelpers.getField(shadowOf(app.getSystemService(AudioManager.class)), "streamStatus");
        assertEquals(AudioManager.FLAG_SHOW_UI, (int) ReflectionHelpers.callInstanceMethod(streams.get(AudioManager.STREAM_MUSIC), "getFlag"));
    }

    @Test
    public void torchTileTogglesTheTorchAndFollowsIt() {
        // Built directly rather than through clickTile, because that helper asserts the active
        // state and this tile must start inactive.
        ServiceTileTorch tile = Robolectric.buildService(ServiceTileTorch.class).create().get();
        tile.onStartListening();
        // Android reports the torch's state on registration; Robolectric's camera doesn't.
        tile.torchCallback.onTorchModeChanged("0", false);
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        // Each click flips the camera's torch, and the tile's state must follow: the first click
        // goes to on and active, the second back to off and inactive.
        tile.onClick();
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());

        tile.onClick();
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
    }

    @Test
    public void torchShortcutKeepsTheTorchOnInTheForegroundUntilTappedAgain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The torch shortcut is expected to start ServiceTorch rather than ServiceAccessibility.
        Robolectric.buildActivity(ActivityShortcutTorch.class, new Intent(Intent.ACTION_MAIN)).create();
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertEquals(ServiceTorch.class.getName(), serviceIntent.getComponent().getClassName());

        ServiceController<ServiceTorch> controller = Robolectric.buildService(ServiceTorch.class, serviceIntent).create().startCommand(0, 1);
        ServiceTorch service = controller.get();
        // Fed "off" by hand, as in the tile test; the service is then expected to have switched
        // the torch on.
        service.torchCallback.onTorchModeChanged("0", false);
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(99, shadowOf(service).getLastForegroundNotificationId());
        // The ongoing bit keeps the user from swiping the notification away while the torch is
        // lit.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // A type with no time limit, as the manifest declares it: a short service would be timed out.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE, service.getForegroundServiceType());
        // The type declared in the manifest must agree with the type the service passed when
        // entering the foreground.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE,
                app.getPackageManager().getServiceInfo(new ComponentName(app, ServiceTorch.class), 0).getForegroundServiceType());
        assertFalse(shadowOf(service).isStoppedBySelf());

        // A second tap while it runs turns the torch off, and the service stops.
        controller.startCommand(0, 2);
        // Start id 2 redelivers the same intent as a second tap.
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
