package com.solrinor.lib.eventbus;

/**
 * An event passed to BaseActivity.hasEventComming; no screen here posts one.
 */
public class EventCenter {
}
