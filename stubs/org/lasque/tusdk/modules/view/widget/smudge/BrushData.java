// Stand-in for the TuSdk image SDK (not served): one brush; code names it (e.g. "Eraser").
package org.lasque.tusdk.modules.view.widget.smudge;

public class BrushData {
    public String code;
}
