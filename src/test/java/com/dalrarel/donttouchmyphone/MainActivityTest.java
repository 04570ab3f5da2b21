/*
 * Drives MainActivity under Robolectric with a fake accelerometer and shadowed media players. It
 * checks the alarm flow: typing a two-digit code, arming through a countdown, sounding after
 * movement, disarming, sound and delay choices, voice recording, and sensor use across pause and
 * resume. setUp() installs the sensor and media info before each test calls launch(). The click,
 * move and idle helpers each run the main looper, so that posted work and timers take effect
 * before the asserts read the screen.
 */
package com.dalrarel.donttouchmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Keypad buttons in digit order, so KEYPAD[d] is the button labelled d, as the launch test
	 * checks.
	 */
	private static final int[] KEYPAD = {R.id.button3, R.id.button4, R.id.button5, R.id.button6,
			R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12};
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	/**
	 * Timestamp in nanoseconds of the last fake sample; it starts at 0 for each test.
	 */
	private long time;

	@Before
	public void setUp() {
		// Every data source reports a 60000 ms length and no preparation delay, so players can
		// prepare and start at once on any raw sound or recording.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Added before launch(), so the sensor exists when the activity registers for it, as the
		// last test checks.
		shadowOf(sensorManager).addSensor(accelerometer);
	}

	private void launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup() runs the activity through create, start, resume and visible, leaving it fully on
		// screen.
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		activity = controller.get();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		// Runs whatever the click posted to the main looper, such as toasts and button state
		// changes.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The arguments are digits, so code(4, 7) presses the buttons labelled 4 and 7.
	 */
	private void code(int first, int second) {
		click(KEYPAD[first]);
		click(KEYPAD[second]);
	}

	private void idle(int seconds) {
		// Moves looper time forward, which fires the delayed messages falling due in that span,
		// such as each step of the countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private void move(float x) {
		// Each sample comes 100 ms (100,000,000 ns) after the last, so timestamps always rise.
		time += 100_000_000L;
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {x, 0, 9.8f}).setTimestamp(time).build());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A shake: the first sample seeds the baseline, the second moves X by 1. */
	private void shake() {
		move(0.2f);
		move(1.2f);
	}

	private void arm() {
		code(4, 7);
		click(R.id.armar);
		// Waits out the 3-second arming countdown so that movement counts from now on.
		idle(3);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void menu(int item, int button) {
		shadowOf(activity).clickMenuItem(item);
		// The menu item opens a dialog, and the chosen button sets the option.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
	}

	private boolean playing() {
		return activity.player.isPlaying();
	}

	private DataSource source() {
		return shadowOf(activity.player).getDataSource();
	}

	private DataSource raw(int id) {
		// The exact android.resource URI expected for a raw sound, so that comparing DataSource
		// values checks which sound was chosen.
		return DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + id);
	}

	@Test
	public void launchShowsTheScreenAndMenu() {
		launch();
		for (int digit = 0; digit < 10; digit++) {
			assertEquals(String.valueOf(digit), text(KEYPAD[digit]));
		}
		for (int id : new int[] {R.id.textView1, R.id.textView2, R.id.radio0, R.id.radio1, R.id.radio2,
				R.id.desarmar, R.id.cancelar, R.id.button13, R.id.button14}) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		// With no recording on storage, play and the own-voice option start disabled; the test
		// with a file present covers the other case.
		assertFalse(activity.findViewById(R.id.button15).isEnabled());
		assertFalse(activity.findViewById(R.id.radio3).isEnabled());
		assertTrue(activity.getActionBar().isShowing());
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(activity.getString(R.string.delay), menu.findItem(R.id.delay).getTitle());
		// Three items: delay, mute and info.
		assertEquals(3, menu.size());
	}

	@Test
	public void typingAndArming() {
		launch();
		code(4, 7);
		// After two digits the keypad locks (button3 is digit 0); arming unlocks it so the disarm
		// code can be typed.
		assertFalse(activity.findViewById(R.id.button3).isEnabled());
		click(R.id.armar);
		assertEquals(activity.getString(R.string.suclave) + " 47", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.findViewById(R.id.button13).isEnabled());
		assertFalse(activity.findViewById(R.id.button14).isEnabled());
		assertTrue(activity.findViewById(R.id.button3).isEnabled());
		// The countdown starts at 3 and drops by one for each second of looper time.
		assertEquals(activity.getString(R.string.activado_en) + " 3", text(R.id.textView2));
		idle(1);
		assertEquals(activity.getString(R.string.activado_en) + " 2", text(R.id.textView2));
		shake();
		// Movement during the countdown is not reported.
		assertEquals(activity.getString(R.string.quieto), text(R.id.textView1));
		idle(2);
		assertEquals(activity.getString(R.string.activado), text(R.id.textView2));
	}

	@Test
	public void movementSoundsTheAlarmOncePerArming() {
		launch();
		arm();
		move(0.2f);
		// A step from 0.2 to 0.6 must stay quiet, while the following step to 1.2 must count as
		// movement.
		move(0.6f);
		assertEquals(activity.getString(R.string.quieto), text(R.id.textView1));
		move(1.2f);
		assertEquals(activity.getString(R.string.movido), text(R.id.textView1));
		assertTrue(text(R.id.textView2).startsWith(activity.getString(R.string.sonando_en)));
		idle(2);
		// By default the sound starts 3 seconds after movement: it is off after 2 seconds and on
		// after 3.
		assertFalse(playing());
		idle(1);
		assertTrue(playing());
		assertTrue(activity.player.isLooping());
		assertEquals(raw(R.raw.scream), source());
		Object player = activity.player;
		shake();
		idle(3);
		// A second shake leaves the same player in place, so the alarm sounds once per arming.
		assertSame(player, activity.player);
	}

	@Test
	public void chosenSoundAndDelaySetting() {
		launch();
		click(R.id.radio2);
		// Positive here makes the sound start at once on movement, as the next lines check; the
		// negative answer further down brings back the 3-second wait.
		menu(R.id.delay, AlertDialog.BUTTON_POSITIVE);
		arm();
		shake();
		assertTrue(playing());
		// radio2 selects danger97; radio1 below selects alarm and the default selects scream.
		assertEquals(raw(R.raw.danger97), source());
		code(4, 7);
		click(R.id.desarmar);
		click(R.id.radio1);
		menu(R.id.delay, AlertDialog.BUTTON_NEGATIVE);
		arm();
		shake();
		assertFalse(playing());
		idle(3);
		assertTrue(playing());
		assertEquals(raw(R.raw.alarm), source());
	}

	@Test
	public void silentModeShowsMovementWithoutSound() {
		launch();
		// Negative on the mute dialog silences the alarm but still shows movement; positive below
		// brings the sound back.
		menu(R.id.mute, AlertDialog.BUTTON_NEGATIVE);
		arm();
		shake();
		idle(3);
		assertEquals(activity.getString(R.string.movido), text(R.id.textView1));
		assertFalse(playing());
		menu(R.id.mute, AlertDialog.BUTTON_POSITIVE);
		code(4, 7);
		click(R.id.desarmar);
		arm();
		shake();
		idle(3);
		assertTrue(playing());
	}

	@Test
	public void infoDialog() {
		launch();
		shadowOf(activity).clickMenuItem(R.id.info);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.how_play), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.info), shadowOf(dialog).getMessage().toString());
		assertEquals("Ok", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
	}

	@Test
	public void disarmTakesOnlyTheRightCode() {
		launch();
		arm();
		shake();
		idle(3);
		code(1, 2);
		click(R.id.desarmar);
		assertEquals(activity.getString(R.string.clave_incorrecta), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.findViewById(R.id.button3).isEnabled());
		// A wrong code shows a toast, unlocks the keypad and leaves the alarm playing.
		assertTrue(playing());
		code(4, 7);
		click(R.id.desarmar);
		assertFalse(playing());
		// A right code stops the sound, clears the countdown line and allows recording again.
		assertEquals("", text(R.id.textView2));
		assertEquals(activity.getString(R.string.quieto), text(R.id.textView1));
		assertTrue(activity.findViewById(R.id.button13).isEnabled());
		assertTrue(activity.findViewById(R.id.button14).isEnabled());
		shake();
		// Once disarmed, movement is ignored.
		assertEquals(activity.getString(R.string.quieto), text(R.id.textView1));
	}

	@Test
	public void cancelStopsTheCountdownPausesAndRearms() {
		launch();
		arm();
		shake();
		click(R.id.cancelar);
		// Cancel during the countdown prevents sound even after 5 seconds, but the phone stays
		// armed, so the next shake sounds.
		idle(5);
		assertFalse(playing());
		shake();
		idle(3);
		assertTrue(playing());
		click(R.id.cancelar);
		// Cancel while the alarm sounds pauses the player rather than stopping it.
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(activity.player).getState());
	}

	@Test
	public void recordPlayAndUseTheOwnVoice() {
		launch();
		click(R.id.button14);
		// Pressing stop before any recording leaves play disabled.
		assertFalse(activity.findViewById(R.id.button15).isEnabled());
		click(R.id.button13);
		assertEquals(activity.getString(R.string.grabando), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.findViewById(R.id.button13).isEnabled());
		// Recording creates the audiometer folder on external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "audiometer").isDirectory());
		click(R.id.button14);
		assertEquals(activity.getString(R.string.fin_grabacion), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.findViewById(R.id.button13).isEnabled());
		assertTrue(activity.findViewById(R.id.radio3).isEnabled());
		click(R.id.button15);
		DataSource recording = DataSource.toDataSource("file:///sdcard/audiometer/miVoz.3gp");
		assertTrue(playing());
		assertEquals(recording, source());
		click(R.id.radio3);
		arm();
		shake();
		idle(3);
		assertEquals(recording, source());
		// The recorded voice also loops when it is used as the alarm.
		assertTrue(activity.player.isLooping());
	}

	@Test
	public void recordingFromBeforeIsOfferedAtLaunch() throws Exception {
		File recording = new File(Environment.getExternalStorageDirectory(), "audiometer/miVoz.3gp");
		recording.getParentFile().mkdirs();
		// An empty file is enough, because only its existence is checked.
		recording.createNewFile();
		launch();
		assertTrue(activity.findViewById(R.id.button15).isEnabled());
		assertTrue(activity.findViewById(R.id.radio3).isEnabled());
	}

	@Test
	public void accelerometerIsLeftWhenPausedAndTakenBackOnResume() {
		launch();
		assertTrue(shadowOf(sensorManager).hasListener(activity, accelerometer));
		controller.pause();
		// The listener is dropped on pause and registered again on resume.
		assertFalse(shadowOf(sensorManager).hasListener(activity, accelerometer));
		controller.resume();
		assertTrue(shadowOf(sensorManager).hasListener(activity, accelerometer));
	}
}
