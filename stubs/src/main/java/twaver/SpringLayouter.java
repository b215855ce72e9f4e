// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.util.*;
import java.awt.*;
import java.awt.event.*;
import java.awt.geom.*;
import java.beans.*;
import javax.swing.*;
import javax.swing.table.*;
import javax.swing.tree.*;
import javax.swing.border.*;
import javax.swing.undo.*;
import java.text.NumberFormat;
import java.io.*;
import java.util.List;
import twaver.base.enumerable.*;
import twaver.chart.*;
import twaver.combobox.*;
import twaver.list.*;
import twaver.network.*;
import twaver.network.action.*;
import twaver.network.background.*;
import twaver.network.inputhandler.*;
import twaver.network.toolbar.*;
import twaver.network.ui.*;
import twaver.swing.*;
import twaver.table.*;
import twaver.table.editor.*;
import twaver.table.renderer.*;
import twaver.tree.*;

public class SpringLayouter {

    public void setMovableFilter(MovableFilter filter) {
    }
    public void random(int a, int b) {
    }
    public void start() {
    }
    public void stop() {
    }
    public int getStepSize() {
        return 0;
    }
    public void setStepSize(int size) {
    }
    public int getForceSize() {
        return 0;
    }
    public void setForceSize(int size) {
    }
    public int getUpdateDuration() {
        return 0;
    }
    public void setUpdateDuration(int ms) {
    }
    public double getNodeRepulsionFactor() {
        return 0;
    }
    public void setNodeRepulsionFactor(double factor) {
    }
    public double getLinkRepulsionFactor() {
        return 0;
    }
    public void setLinkRepulsionFactor(double factor) {
    }
}
