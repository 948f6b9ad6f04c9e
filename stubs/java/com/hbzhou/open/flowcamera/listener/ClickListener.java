// Stand-in for FlowCamera (not served): click of a camera view's side button.
package com.hbzhou.open.flowcamera.listener;

public interface ClickListener {
    void onClick();
}
