/*
 * Wraps a ToneThread so callers can start, retune and stop a continuous sine tone. The chosen
 * frequency survives between runs and is handed to each new thread on start.
 */
package com.quadatia.whistle;

public class ToneGenerator {

    private ToneThread tone;
    private double frequency = 0.00;
    private int counter = 0;

    public ToneGenerator start() {
        // Calling start while a tone plays does nothing. It returns this either way, so calls can
        // be chained.
        if (tone == null) {
            tone = new ToneThread();
            tone.setFrequency(this.frequency);
            tone.start();
        }
        return this;
    }

    public void setFrequency(double f){
        this.frequency = f;
        if (tone != null){ tone.setFrequency(f); }
    }

    public void stop() {
        if (tone != null) {
            tone.stopTone();
            // Dropping the thread lets the next start create a fresh one, since a Java thread
            // cannot be started twice.
            tone = null;
        }
    }

}
