package com.beldetro.calls.model;

/**
 * Stand-in for the calls SDK's call group model (calls are not rebuilt); the app only passes it on.
 */
public class CallGroup {
}
