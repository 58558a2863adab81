package com.beldator.framework.b.c;

/**
 * Base of the platform adapters that serve ServiceCallbacks.
 */
public abstract class CallbackAdapter implements ServiceCallbacks {
}
