/*
 * Wraps a single MediaRecorder around one fixed output file. start() builds the recorder, sets the
 * microphone, 3GP and AMR-NB options and begins recording. stop() ends and releases the recorder.
 * yaSeGrabo() only checks that the file exists, so an empty or unfinished file also counts.
 */
package com.dalrarel.donttouchmyphone;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone as 3GP into the external storage directory plus the given path plus
 * ".3gp", the file that MainActivity plays.
 */
public class AudioRecorder {
	private final File file;
	private MediaRecorder recorder;

	public AudioRecorder(String path) {
		file = new File(Environment.getExternalStorageDirectory(), path + ".3gp");
	}

	/** Whether a recording is already there. */
	public boolean yaSeGrabo() {
		return file.exists();
	}

	public void start() throws IOException {
		// Creates any missing folders so that the recorder can open its output file; the test's
		// audiometer folder check depends on this.
		file.getParentFile().mkdirs();
		// Kept only once it records, so that stop() after a failed start() throws.
		MediaRecorder recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(file.getAbsolutePath());
		// MediaRecorder requires this order: source, format, encoder and output first, then
		// prepare(), then start(); it throws if the order changes.
		recorder.prepare();
		recorder.start();
		this.recorder = recorder;
	}

	public void stop() throws IOException {
		if (recorder == null) {
			throw new IOException("Nothing is being recorded");
		}
		recorder.stop();
		recorder.release();
		// Cleared so that a second stop() throws here instead of calling into a released recorder.
		recorder = null;
	}
}
