/*
 * Plays a continuous sine tone by filling a buffer of 16-bit mono samples at 44100 Hz and writing
 * it to a streaming AudioTrack until stopped. The frequency can change during playback; the loop
 * reads it once per buffer. stopTone clears the running flag. The loop then ends after its current
 * write, and the track is stopped and released on this thread.
 */
package com.quadatia.whistle;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class ToneThread extends Thread {

    private int sampleRate = 44100;
    private double frequency = 440;
    /**
     * Peak sample value, inside the 16-bit range of plus or minus 32767.
     */
    private int amplitude = 20000;
    // Set here, not in run, so a stop that comes before run begins is kept.
    private volatile boolean running = true;

    public void setFrequency(double f) {
        this.frequency = f;
    }

    public void stopTone() {
        try {
            // The loop checks only the running flag, set below, to end playback.
            this.interrupt();
            Thread.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        running = false;
    }

    @Override
    public void run() {
        super.run();
        // The smallest buffer the device accepts for this rate and format, also used as the sample
        // count per write.
        int buffSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);

        AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                buffSize, AudioTrack.MODE_STREAM);

        short[] samples = new short[buffSize];
        double angle = 0.0;
        // Phase step per sample per hertz. At 440 Hz the angle advances 2π·440/44100, about 0.0627
        // radians, so one cycle spans about 100 samples.
        double increment = 2.0 * Math.PI * 1.0 / sampleRate;

        audioTrack.play();

        while (running) {
            // Copied once so a whole buffer uses one frequency; a change takes effect from the
            // next buffer.
            double currFrequency = frequency;
            for (int i = 0; i < buffSize; i++) {
                double sample = Math.sin(angle);
                samples[i] = (short) (amplitude * sample);
                angle += increment * currFrequency;
            }

            // In stream mode, write blocks until the track accepts the data, which paces the loop
            // to the playback rate.
            audioTrack.write(samples, 0, buffSize);
        }

        audioTrack.stop();
        audioTrack.release();
    }
}
