
package demo.databox.custompersistence;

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
import demo.*;
import demo.DemoNodeFactory.*;
import demo.alarm.overview.*;
import demo.chart.*;
import demo.editor.pipe.element.*;
import demo.network.miscellaneous.instrument.attachment.*;
import demo.network.miscellaneous.magnifier.*;
import demo.sheet.validate.*;
import demo.table.explorer.*;
import demo.table.person.*;
import demo.tree.sort.*;
import twaver.*;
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

public class BusinessData {

    public BusinessData() {
    }
    public void setEquipmentID(int id) {
    }
    public void setEquipmentName(String name) {
    }
    public void setManufacturerName(String name) {
    }
}
