/*
 * Empty abstract class, declaring no members at all.
 */
package com.quadatia.whistle;

public abstract class MenuResources {}
