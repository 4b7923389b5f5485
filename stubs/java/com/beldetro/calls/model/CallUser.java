package com.beldetro.calls.model;

/**
 * Stand-in for the calls SDK's call user model (calls are not rebuilt); the app only passes it on.
 */
public class CallUser {
}
