/*
 * Turns the phone into a motion alarm guarded by a two-digit code entered on a keypad of ten
 * buttons. presion saves the code and starts a three-second countdown with count set; when it
 * finishes, MiCountDownTimer.onFinish sets activado. While activado is set, onSensorChanged
 * watches the accelerometer's X value, and a jump above 0.5 either restarts the same countdown
 * with count cleared, so its finish plays the sound, or plays at once when the menu chose instant
 * mode. desactivar compares a newly entered code with the saved one and stops playback, while
 * cancel pauses the sound and re-arms after MILISEGUNDOS_ESPERA. The sound is one of three raw
 * resources or a voice clip recorded through AudioRecorder, chosen with radio buttons.
 */
package com.dalrarel.donttouchmyphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.List;

public class MainActivity extends Activity implements SensorEventListener {
	
	/**
	 * Code saved by presion; desactivar stops the alarm only when login1 equals it.
	 */
	int primerNumero;
	private Button menu;
	/**
	 * Delay in milliseconds before cancel re-arms through Automatico; it is public, static and not
	 * final, so other code can change it.
	 */
	public static int MILISEGUNDOS_ESPERA = 5000; 
	private long last_update = 0, last_movement = 0; 
	/**
	 * Last accelerometer reading; all three at 0 marks that no reading has been taken yet, so the
	 * next event only seeds them.
	 */
	private float prevX = 0, prevY = 0, prevZ = 0; 
	private float curX = 0, curY = 0, curZ = 0; 
	private Sensor mAccelerometer; 
	MediaPlayer player;
	/**
	 * Three-second countdown used both to arm, with count true, and to delay the alarm after
	 * movement, with count false.
	 */
	private MiCountDownTimer countDownTimer;
	private MiCountDownTimer countDownTimer2;
	/**
	 * Cleared by desactivar so that a pending alarm countdown or a later trigger plays nothing;
	 * presion sets it again.
	 */
	boolean noGrites = true;
	/**
	 * Set by the delay dialog; when true, movement plays the sound at once instead of starting the
	 * countdown.
	 */
	boolean sonarInstante = false;
	/**
	 * Armed flag: movement triggers only while this is true, and the sensor handler clears it on
	 * the first trigger.
	 */
	boolean activado= false;
	boolean mute;
	/**
	 * Tells the shared countdown which phase it is timing: true while arming, false while delaying
	 * the alarm.
	 */
	boolean count;
	/**
	 * Set by the mute dialog; when true, a trigger still updates the text but plays nothing.
	 */
	boolean checkMute=false;
	/**
	 * True while the keypad waits for the first of the two code digits.
	 */
	boolean primerBotonPrimerLog;
	boolean segundoLog;
	/**
	 * Last two-digit number parsed by ButtonOnClick.
	 */
	int login1;
	int login2;
	String boton1;
	String boton2;
	String boton3;
	String boton4;
	EditText loginDesbloquear;
	EditText loginEdit;
	RadioButton radio;
	RadioButton radio1;
	RadioButton radio2;
	RadioButton radio3;
	SoundPool soundPool;
	MediaRecorder recorder;
	int alerta;
	private Button start, stop;
	private Button play;
	private int info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// countdowntimer Es cada 1000 MILISEGUNDOS = 1seg
		countDownTimer = new MiCountDownTimer(3 * 1000, 1000);
		countDownTimer2 = new MiCountDownTimer(5 * 1000, 1000);
		player = new MediaPlayer();
		radio = (RadioButton) findViewById(R.id.radio0);
		radio1 = (RadioButton) findViewById(R.id.radio1);
		radio2 = (RadioButton) findViewById(R.id.radio2);
		radio3 = (RadioButton)findViewById(R.id.radio3);
		
		play = (Button)findViewById(R.id.button15);
		play.setEnabled(false);
		
		start = (Button)findViewById(R.id.button13);
		stop = (Button)findViewById(R.id.button14);
		// Local recorder, final so the click listeners can capture it; it shadows the
		// MediaRecorder field of the same name.
		final AudioRecorder recorder = new AudioRecorder("/audiometer/miVoz");
		
		login1=0;
		login2=0;
		primerNumero=0;
		mute=false;
		count=false;
		primerBotonPrimerLog=true;
		segundoLog=false;
		// A clip left by an earlier recording makes the custom-sound radio and the play button
		// usable right away.
		if(recorder.yaSeGrabo()){
			radio3.setEnabled(true);
			play.setEnabled(true);
		}
		start.setOnClickListener(new View.OnClickListener() {   
		    public void onClick(View v) {
		        try {
					recorder.start();
		        	Toast b = Toast.makeText(MainActivity.this,getResources().getString(R.string.grabando),Toast.LENGTH_SHORT);
		        	b.show();
		        	// Start stays disabled until stop runs, so a second start cannot be issued
		        	// while recording; if start throws, the button stays enabled.
		        	start.setEnabled(false);
				} catch (IOException e) {
					e.printStackTrace();
				}
		    }
		});
		
		stop.setOnClickListener(new View.OnClickListener() {   
		    public void onClick(View v) {
		        // Re-enabled before stopping is tried, so start is usable again even if stop
		        // throws.
		        start.setEnabled(true);
		        try {
					recorder.stop();
		        	Toast b = Toast.makeText(MainActivity.this,getResources().getString(R.string.fin_grabacion),Toast.LENGTH_SHORT);
		        	b.show();
				    play.setEnabled(true);
				    radio3.setEnabled(true);
				} catch (IOException e) {
					e.printStackTrace();
				}
		    }
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		AlertDialog helloAlert;
		AlertDialog helloAlertMute;
		AlertDialog helloAlertInfo;

		// Each item opens a dialog that touching outside cannot dismiss, so the user must pick a
		// button; the choice only sets a flag that the sensor handler and the countdown read
		// later.
		switch (item.getItemId()) {
		case R.id.delay:
			helloAlert = new AlertDialog.Builder(MainActivity.this).create();
			helloAlert.setTitle(getResources().getString(R.string.settiempo_titulo));
			helloAlert.setMessage(getResources().getString(R.string.settiempo_mensaje));
			helloAlert.setCanceledOnTouchOutside(false);
			helloAlert.setButton(
					AlertDialog.BUTTON_NEGATIVE,
					getResources().getString(R.string.settiempo_segundos),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							sonarInstante = false;

						}
					});
			helloAlert.setButton(
					AlertDialog.BUTTON_POSITIVE,
					getResources().getString(R.string.settiempo_instante),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							sonarInstante = true;
						}
					});
			helloAlert.show();

			break;
		case R.id.mute:
			helloAlertMute = new AlertDialog.Builder(MainActivity.this)
			.create();
			helloAlertMute.setTitle(getResources().getString(R.string.modo_silencio_titulo));
			helloAlertMute.setMessage(getResources().getString(R.string.modo_silencio_mensaje));
			helloAlertMute.setCanceledOnTouchOutside(false);
			helloAlertMute.setButton(
					AlertDialog.BUTTON_NEGATIVE,
					getResources().getString(R.string.modo_silencio_silencio),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							checkMute = true;

						}
					});
			helloAlertMute.setButton(
					AlertDialog.BUTTON_POSITIVE,
					getResources().getString(R.string.modo_silencio_sonando),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							checkMute = false;
						}
					});
			helloAlertMute.show();

			break;
			case R.id.info:
				helloAlertInfo= new AlertDialog.Builder(MainActivity.this).create();
				helloAlertInfo.setTitle(getResources().getString(R.string.how_play));
				helloAlertInfo.setMessage(getResources().getString(R.string.info));
				helloAlertInfo.setCanceledOnTouchOutside(false);
				helloAlertInfo.setButton(
						AlertDialog.BUTTON3,
						"Ok",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
							}
						});
				helloAlertInfo.show();
			
				break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// Handled items return true; any other item goes to the default handling.
		return true;
	}

	/**
	 * The checks are independent, so the last checked radio wins. The previous player is released
	 * first; the radio group always has one checked.
	 */
	public void cargarSonido() {
		player.release();
		if (radio.isChecked()) {
			player = MediaPlayer.create(this, R.raw.scream);
		}

		if (radio1.isChecked()) {
			player = MediaPlayer.create(this, R.raw.alarm);
		}

		if (radio2.isChecked()) {
			player = MediaPlayer.create(this, R.raw.danger97);
		}
		// The recorded clip is loaded from a fixed external path with the .3gp extension appended.
		if(radio3.isChecked()){
			String path = "/sdcard/audiometer/miVoz";
		    player= MediaPlayer.create(this, Uri.parse("file://"+path+".3gp"));
		    System.out.println(path);
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	protected void onResume() {
	    super.onResume();
	    AdView adView = (AdView)this.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("YOUR_TEST_DEVICE_ID") // This will make the ad receive test ads on this device.
        .build();
        
        adView.loadAd(adRequest);
        
		// Registers for the first accelerometer found; on a device without one, mAccelerometer
		// stays null and no motion events arrive.
		SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
		List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (sensors.size() > 0) {
			mAccelerometer = sensors.get(0);
			sm.registerListener(this, mAccelerometer,
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	protected void onPause() {
		// The listener is dropped in both onPause and onStop, and onResume registers it again, so
		// motion is watched only while the activity is in the foreground.
		SensorManager mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mSensorManager.unregisterListener(this, mAccelerometer);
		super.onPause();
	}

	@Override
	protected void onStop() {
		SensorManager mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mSensorManager.unregisterListener(this, mAccelerometer);
		super.onStop();

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
	
		// Serializes the update of the shared previous and current readings and timestamps.
		synchronized (this) {
			
			// event.timestamp is in nanoseconds; here it only serves to check that time has
			// advanced.
			long current_time = event.timestamp;
			curX = event.values[SensorManager.DATA_X];
			curY = event.values[SensorManager.DATA_Y];
			curZ = event.values[SensorManager.DATA_Z];
			// Seeds state on the first reading; last_update then equals current_time, so the
			// difference below is 0 and this event triggers nothing.
			if (prevX == 0 && prevY == 0 && prevZ == 0) {
				last_update = current_time;
				last_movement = current_time;
				prevX = curX;
				prevY = curY;
				prevZ = curZ;
			}
			
			long time_difference = current_time - last_update;
			if (time_difference > 0) {
				// Only the X axis counts: prevX 1.2 and curX 1.9 give 0.7, which is above 0.5 and
				// triggers, while a change on Y or Z alone never does.
				float movement = Math.abs(curX - prevX);
				Double min_movement = 0.5;
				if (movement > min_movement) {
					if (activado)// modo activado
					{
						// Disarming first makes one shake fire only once; count=false makes the
						// countdown's finish play the sound instead of arming.
						activado = false;
						count=false;
						if (!sonarInstante) {
							countDownTimer.start();
						} else{
							if (!checkMute) // comprobamos si se ha dejado el modo mute
								{
									if(noGrites)
									{
										cargarSonido();
										player.setLooping(true);
										player.start();
									}
							}
						}
						TextView texto=(TextView)findViewById(R.id.textView1);
						texto.setText(getResources().getString(R.string.movido));
						
					}
					
					last_movement = current_time;
				}
				// The previous values advance on every event with a positive time gap, so movement
				// is measured between consecutive readings, not from the position at arming.
				prevX = curX;
				prevY = curY;
				prevZ = curZ;
				last_update = current_time;
			}
		}
	}
	
/**
 * Arms the alarm: it locks the recorder buttons, starts the arming countdown, shows the entered
 * code, saves it in primerNumero and clears login1 so that desactivar compares the next two digits
 * against it.
 */
public void presion(View v){
	start.setEnabled(false);
	stop.setEnabled(false);
	countDownTimer.start();
	count=true;
	Toast helloToast = Toast.makeText(this, getResources().getString(R.string.suclave) +" "+ login1, Toast.LENGTH_SHORT);
	helloToast.show();
	desbloquear();
	primerNumero=login1;
	login1=0;
	noGrites=true;

	}
/**
 * Stops the alarm only if the newly entered code equals the saved one; in either case the keypad
 * is unlocked and reset for a fresh pair of digits.
 */
public void desactivar(View v){
	if(login1==primerNumero){
	start.setEnabled(true);
	stop.setEnabled(true);
	TextView texto=(TextView)findViewById(R.id.textView2);
	texto.setText("");
	player.stop();
	desbloquear();
	// Clearing activado and noGrites keeps movement and any running countdown from starting the
	// sound again until presion is pressed.
	activado=false;
	noGrites=false;
	TextView texto2=(TextView)findViewById(R.id.textView1);
	texto2.setText(getResources().getString(R.string.quieto));
	}
	else{
	Toast helloToast = Toast.makeText(this, getResources().getString(R.string.clave_incorrecta), Toast.LENGTH_SHORT);
	helloToast.show();
	desbloquear();
	}
}

/**
 * Stops a pending countdown and pauses the sound, then sets activado again after
 * MILISEGUNDOS_ESPERA (5000 ms by default), so the device goes back to watching for motion.
 */
public void cancel(View v) {
	countDownTimer.cancel();
	if(player!=null){
		if(player.isPlaying())player.pause();
		Automatico(MILISEGUNDOS_ESPERA);
	}
}

/**
 * Replays the recorded clip; the current player is released first so only one MediaPlayer holds
 * resources.
 */
public void play(View v){
	String path = "/sdcard/audiometer/miVoz";
	player.release();
    player= MediaPlayer.create(this, Uri.parse("file://"+path+".3gp"));
	player.start();
}
public void Automatico(int milisegundos)
{
	// A Handler created without arguments posts to the calling thread's Looper, here the UI
	// thread, so activado is set there after the delay.
	Handler handler = new Handler();
	handler.postDelayed(new Runnable()
	{
		public void run()
		{
			activado = true;
		}
	}, milisegundos);
}


/**
 * An inner class, so it can read count, checkMute and noGrites and update views; count is read
 * when each callback runs, not when the timer starts.
 */
public class MiCountDownTimer extends CountDownTimer {
	public MiCountDownTimer(long startTime, long interval) {
		super(startTime, interval);
	}

	@Override
	public void onFinish() {
		if(count){
		activado = true;
		TextView texto2 = (TextView) findViewById(R.id.textView2);
		texto2.setText(getResources().getString(R.string.activado));}
		else
		{
		
			// Mirrors the instant path in onSensorChanged: mute mode or a prior desactivar leaves
			// the sound off.
			if (!checkMute) // comprobamos si se ha dejado el modo mute
			{
				if(noGrites)
				{
					cargarSonido();
					player.setLooping(true);
					player.start();
				}
				
			}
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if(count)
		{
		TextView texto2 = (TextView) findViewById(R.id.textView2);
		// Shows whole seconds left by integer division, so 2400 ms shows 2.
		texto2.setText(getResources().getString(R.string.activado_en) + " " + millisUntilFinished / 1000);}
		else
		{
			TextView texto2 = (TextView) findViewById(R.id.textView2);
			texto2.setText(getResources().getString(R.string.sonando_en) + " " + millisUntilFinished / 1000);
		}
	}
}

/**
 * Disables the ten digit buttons once a two-digit code is complete, so no third digit can be
 * entered until desbloquear; the local Button names shadow the String fields boton1 to boton4,
 * which stay untouched.
 */
public void bloquear (){
	Button boton7 = (Button)findViewById(R.id.button10);	
	Button boton8 = (Button)findViewById(R.id.button11);
	Button boton9 = (Button)findViewById(R.id.button12);
	Button boton0 = (Button)findViewById(R.id.button3);
	Button boton1 = (Button)findViewById(R.id.button4);
	Button boton2 = (Button)findViewById(R.id.button5);
	Button boton3 = (Button)findViewById(R.id.button6);
	Button boton4 = (Button)findViewById(R.id.button7);
	Button boton5 = (Button)findViewById(R.id.button8);
	Button boton6 = (Button)findViewById(R.id.button9);
	
	boton0.setEnabled(false);	boton1.setEnabled(false);	boton2.setEnabled(false);
	boton3.setEnabled(false);	boton4.setEnabled(false);	boton5.setEnabled(false);
	boton6.setEnabled(false);	boton7.setEnabled(false);	boton8.setEnabled(false);
	boton9.setEnabled(false);
	
	}
public void desbloquear (){
	Button boton7 = (Button)findViewById(R.id.button10);	
	Button boton8 = (Button)findViewById(R.id.button11);
	Button boton9 = (Button)findViewById(R.id.button12);
	Button boton0 = (Button)findViewById(R.id.button3);
	Button boton1 = (Button)findViewById(R.id.button4);
	Button boton2 = (Button)findViewById(R.id.button5);
	Button boton3 = (Button)findViewById(R.id.button6);
	Button boton4 = (Button)findViewById(R.id.button7);
	Button boton5 = (Button)findViewById(R.id.button8);
	Button boton6 = (Button)findViewById(R.id.button9);
	
	boton0.setEnabled(true);	boton1.setEnabled(true);	boton2.setEnabled(true);
	boton3.setEnabled(true);	boton4.setEnabled(true);	boton5.setEnabled(true);
	boton6.setEnabled(true);	boton7.setEnabled(true);	boton8.setEnabled(true);
	boton9.setEnabled(true);
	// Resetting this makes the next keypad press count as the first digit again.
	primerBotonPrimerLog=true;
	
	}
/**
 * Builds a two-digit code from keypad presses: the first press stores its button's text, and the
 * second appends its own text and parses the pair, so texts 4 then 7 give 47 and 0 then 5 give 5;
 * the cases differ only in the button read.
 */
public void ButtonOnClick (View v) {


    // Every branch ends in break, so no case falls into the next.
    switch (v.getId()) {
        case R.id.button3:
        	if(primerBotonPrimerLog){
        		
        	Button b1 = (Button) findViewById(R.id.button3);
        	boton1= b1.getText().toString();
	        		primerBotonPrimerLog=false;
			
	        	break;
        	}else{
        	Button b2 = (Button) findViewById(R.id.button3);	        
	        boton2=b2.getText().toString();
			String concatenada = boton1.concat(boton2);
			// parseInt throws NumberFormatException if the button texts do not form a number.
			login1 = Integer.parseInt(concatenada);
			bloquear();
        	break;
        	}
        case R.id.button4:
        	if(primerBotonPrimerLog){
       		
    	        	Button b1 = (Button) findViewById(R.id.button4);
    	        	boton1= b1.getText().toString();
    	        	primerBotonPrimerLog=false;
    			
    	        	break;
            	}else{
            	Button b2 = (Button) findViewById(R.id.button4);	        
    	        boton2=b2.getText().toString();
    			String concatenada = boton1.concat(boton2);
    			login1 = Integer.parseInt(concatenada);
    			bloquear();
            	break;
            	}
        case R.id.button5:
        	if(primerBotonPrimerLog){
       		
	        	Button b1 = (Button) findViewById(R.id.button5);
	        	boton1= b1.getText().toString();
        		primerBotonPrimerLog=false;
		
        		break;
        	}else{
        	Button b2 = (Button) findViewById(R.id.button5);	        
	        boton2=b2.getText().toString();
			String concatenada = boton1.concat(boton2);
			login1 = Integer.parseInt(concatenada);
			bloquear();
        	break;
            	}
       case R.id.button6: 
        	if(primerBotonPrimerLog){
       		
    	        	Button b1 = (Button) findViewById(R.id.button6);
    	        	boton1= b1.getText().toString();
    	        	primerBotonPrimerLog=false;
    			
    	        	break;
            	}else{
            	Button b2 = (Button) findViewById(R.id.button6);	        
    	        boton2=b2.getText().toString();
    			String concatenada = boton1.concat(boton2);
    			login1 = Integer.parseInt(concatenada);
    			primerBotonPrimerLog=false;
    			bloquear();
            	break;
            	}
       case R.id.button7:
    	   if(primerBotonPrimerLog){
          		
       	        	Button b1 = (Button) findViewById(R.id.button7);
       	        	boton1= b1.getText().toString();
       	        	primerBotonPrimerLog=false;
       			
       	        	break;
               	}else{
               	Button b2 = (Button) findViewById(R.id.button7);	        
       	        boton2=b2.getText().toString();
       			String concatenada = boton1.concat(boton2);
       			login1 = Integer.parseInt(concatenada);
       			primerBotonPrimerLog=false;
       			bloquear();
               	break;
               	}
       case R.id.button8:
    	   if(primerBotonPrimerLog){
          		
	        	Button b1 = (Button) findViewById(R.id.button8);
	        	boton1= b1.getText().toString();
       		primerBotonPrimerLog=false;
		
       		break;
       	}else{
       	Button b2 = (Button) findViewById(R.id.button8);	        
	        boton2=b2.getText().toString();
			String concatenada = boton1.concat(boton2);
			login1 = Integer.parseInt(concatenada);
			bloquear();
       	break;
           	}
       case R.id.button9:
    	   if(primerBotonPrimerLog){
          		
       	        	Button b1 = (Button) findViewById(R.id.button9);
       	        	boton1= b1.getText().toString();
       	        	primerBotonPrimerLog=false;
       			
       	        	break;
               	}else{
               	Button b2 = (Button) findViewById(R.id.button9);	        
       	        boton2=b2.getText().toString();
       			String concatenada = boton1.concat(boton2);
       			login1 = Integer.parseInt(concatenada);
       			bloquear();
               	break;
               	}
       case R.id.button10:
    	   if(primerBotonPrimerLog){
          		
       	        	Button b1 = (Button) findViewById(R.id.button10);
       	        	boton1= b1.getText().toString();
       	        	primerBotonPrimerLog=false;
       			
       	        	break;
               	}else{
               	Button b2 = (Button) findViewById(R.id.button10);	        
       	        boton2=b2.getText().toString();
       			String concatenada = boton1.concat(boton2);
       			login1 = Integer.parseInt(concatenada);
       			bloquear();
               	break;
               	}
       case R.id.button11:
    	   if(primerBotonPrimerLog){
          		
       	        	Button b1 = (Button) findViewById(R.id.button11);
       	        	boton1= b1.getText().toString();
       	        	primerBotonPrimerLog=false;
       			
       	        	break;
               	}else{
               	Button b2 = (Button) findViewById(R.id.button11);	        
       	        boton2=b2.getText().toString();
       			String concatenada = boton1.concat(boton2);
       			login1 = Integer.parseInt(concatenada);
       			bloquear();
               	break;
               	}
       case R.id.button12:
    	   if(primerBotonPrimerLog){
         		
       	        	Button b1 = (Button) findViewById(R.id.button12);
       	        	boton1= b1.getText().toString();
       	        	primerBotonPrimerLog=false;
       			
       	        	break;
               	}else{
               	Button b2 = (Button) findViewById(R.id.button12);	        
       	        boton2=b2.getText().toString();
       			String concatenada = boton1.concat(boton2);
       			login1 = Integer.parseInt(concatenada);
       			bloquear();
               	break;
               	}
       
  
    }
}
	

	
	
}
