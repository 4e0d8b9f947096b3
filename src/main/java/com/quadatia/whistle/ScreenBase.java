/*
 * Abstract base type with only an empty public constructor.
 */
package com.quadatia.whistle;

public abstract class ScreenBase {

    public ScreenBase(){
    }

}
