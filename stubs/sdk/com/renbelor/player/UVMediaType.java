/*
 * Stand-in for the 360° (VR) video player SDK that the app carries under com.renbelor.player; its code is
 * not in the tree and no registry serves it:
 * the kind of source.
 */
package com.renbelor.player;

public enum UVMediaType {
    UVMEDIA_TYPE_MP4
}
