// Stand-in for OkGo 3.x: download progress.
package com.lzy.okgo.model;

public class Progress {

    /** Share done, 0..1. */
    public float fraction;
}
