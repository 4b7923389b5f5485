package com.beldetro.calls.model;

/**
 * Stand-in for the calls SDK's call log model (calls are not rebuilt); the app only passes it on.
 */
public class CallLog {
}
