/*
 * Declares nothing, so subclasses behave exactly as CallerBase does.
 */
package com.velberel.mhgd.bridge.caller;

public abstract class Caller_RequestStartBase extends CallerBase {
}
