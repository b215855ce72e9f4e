/*
 * Shows HTML in network labels, alarm balloons and a message attachment on a tiled, textured
 * background. The constructor draws a slanted-text tile for the background and adds a PC node with
 * a long HTML name. It then adds a BTS with three antennas and five parallel links from the PC to
 * the BTS, each link carrying alarms of a different severity and count. A registered TaskScheduler
 * task keeps adding alarms to the PC, turns antenna B and rewrites the BTS message. A custom alarm
 * label generator turns the shared alarm state and client properties into either plain or HTML
 * balloon text.
 */
package demo.network.topo.html;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.List;

import twaver.AlarmSeverity;
import twaver.BTS;
import twaver.BTSAntenna;
import twaver.Element;
import twaver.Generator;
import twaver.Link;
import twaver.Node;
import twaver.TDataBox;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.TaskAdapter;
import twaver.TaskScheduler;
import twaver.network.TNetwork;
import twaver.network.background.TextureBackground;
import twaver.network.ui.ElementUI;

public class HTMLDemo extends DemoPane {

    TDataBox box;
    TNetwork network;

    public HTMLDemo() {
        super();

        box = new TDataBox();
        network = new TNetwork(box);

        network.setToolbarByName("default");
        network.clearMovableFilters();
        add(network, BorderLayout.CENTER);

        // The 200 by 200 image is one tile of the background; the TexturePaint below anchors it to
        // a rectangle of the same size, so it repeats unscaled.
        BufferedImage bufferedImage = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = bufferedImage.createGraphics();
        g2d.setColor(new Color(84, 107, 250));
        g2d.fillRect(0, 0, 200, 200);
        Font font = new Font("Dialog", Font.ITALIC, 16);
        AffineTransform at = new AffineTransform();
        // Rotating the font by minus 30 degrees makes the text slant upward from left to right.
        at.rotate(-Math.PI / 6);
        font = font.deriveFont(at);
        g2d.setFont(font);
        g2d.setColor(Color.ORANGE);
        g2d.drawString("www.sample-vendor.example", 50, 150);
        g2d.setColor(Color.ORANGE.darker());
        // The same text drawn again one pixel lower-right in a darker color gives a shadow effect.
        g2d.drawString("www.sample-vendor.example", 51, 151);
        g2d.dispose();
        Rectangle rect = new Rectangle(0, 0, 200, 200);
        TexturePaint texture = new TexturePaint(bufferedImage, rect);
        network.setBackground(new TextureBackground(texture));

        // The PC node is selected further down after this flag is turned on.
        network.setEnsureVisibleOnSelected(true);
        network.setEnableAttachmentDefaultAction(true);

        final Node node = new Node();
        node.setLocation(180, 100);
        node.setImage("/demo/resource/images/pc.png");
        box.addElement(node);
        node.getAlarmState().addNewAlarm(AlarmSeverity.WARNING);
        node.putAlarmBalloonOutlineColor(Color.WHITE);
        node.putBorderVisible(false);
        // The name starts with an html tag, so the label is rendered as multi-line HTML with
        // lists, colors and sizes.
        node.setName("<html>In case you thought that TWaver label had to be<p>boring, one line descriptions, the <p><font color=yellow size=+2>TWaver Team</font><p> is happy to shatter your illusions.<p>In TWaver, they can use HTML to <ul><li>Have Lists<li><b>Bold</b> text<li><em>emphasized</em> text<li>text with <font color=red>Color</font><li>text in different <font size=+3>sizes</font><li>and <font face=AvantGarde>Fonts</font></ul>Oh, and they can be multi-line, too.</html>");

        box.getSelectionModel().setSelection(node);
        final BTS bts = new BTS();
        bts.setLocation(530, 380);
        // The message attachment shows the content the scheduled task writes into it each tick,
        // along with the look set by the message properties below.
        bts.addAttachment("attachment.message");
        bts.putMessagePosition(1);
        bts.putMessageBackground(new Color(0, 0, 255, 128));
        bts.putMessageGradient(true);
        bts.putMessageGradientColor(new Color(0, 0, 0, 160));
        bts.putMessageForeground(Color.GREEN);
        bts.putMessageShadowVisible(false);
        bts.putMessageBorderVisible(true);
        bts.putMessageBorderColor(Color.WHITE);
        bts.putMessageBorderStroke("solid.middle");
        bts.putMessageMinimizable(true);
        final BTSAntenna antennaA = new BTSAntenna();
        bts.addAntenna(antennaA);
        final BTSAntenna antennaB = new BTSAntenna();
        antennaB.setBeamDirection(270);
        antennaB.setBeamWidth(30);
        antennaB.setPower(150);
        antennaB.putBodyColor(Color.RED);
        bts.addAntenna(antennaB);
        final BTSAntenna antennaC = new BTSAntenna();
        antennaC.setBeamDirection(270);
        antennaC.setBeamWidth(90);
        antennaC.setPower(50);
        antennaC.putTextureFactory("grid.diamond");
        antennaC.putBodyColor(Color.BLUE);
        bts.addAntenna(antennaC);
        // The BTS and each of its antennas are added to the box as separate elements.
        box.addElement(bts);
        box.addElement(antennaA);
        box.addElement(antennaB);
        box.addElement(antennaC);

        network.setParallelLinkGap(15);

        // All five links share the same end nodes, so they form one bundle; the gap of 15 spaces
        // them apart, and the bundle-expand flag is false on each.
        for (int i = 1; i < 6; i++) {
            Link link = new Link();
            link.setLinkType(6);
            link.putAlarmBalloonTextFont(TUIManager.getDefaultItalicBoldFont());
            link.putLinkWidth(2);
            link.putLinkAntialias(true);
            link.putAlarmBalloonAlpha(0.7F);
            link.putClientProperty("linkname", "link" + i);
            link.putLinkBundleExpand(false);
            link.setFrom(node);
            link.setTo(bts);
            // Link i gets i new alarms of the severity whose value is i times 100; for example,
            // link3 gets 3 alarms of the severity with value 300.
            link.getAlarmState().setNewAlarmCount(AlarmSeverity.getByValue(i * 100), i);
            box.addElement(link);
        }
        // Each scheduler tick updates the PC's alarms, antenna B's direction and alarm, antenna
        // A's power and color, and the BTS message text.
        TaskScheduler.getInstance().register(new TaskAdapter() {

            public void run(long clock) {
                // Stamping alarmTime makes the label generator use its time-stamped HTML branch
                // for this node.
                node.getAlarmState().addNewAlarm(AlarmSeverity.WARNING);
                node.putClientProperty("alarmTime", new Date());
                // Clearing first leaves antenna B with only the one random severity added next.
                antennaB.getAlarmState().clear();
                antennaB.getAlarmState().addNewAlarm(TWaverUtil.getRandomNonClearedSeverity());

                // rotate antenna B and point the message toward its quadrant
                int direction = (antennaB.getBeamDirection() + 30) % 360;
                antennaB.setBeamDirection(direction);
                // Direction 0 fails the first test and falls to the last branch, together with 270
                // to 330.
                if (direction > 0 && direction < 90) {
                    bts.putMessageDirection(3);
                } else if (direction >= 90 && direction < 180) {
                    bts.putMessageDirection(4);
                } else if (direction >= 180 && direction < 270) {
                    bts.putMessageDirection(2);
                } else {
                    bts.putMessageDirection(1);
                }
                // Integer division gives, for direction 300, power 190 - 150 = 40, and for
                // direction 30, power 175.
                antennaA.setPower(190 - direction / 2);
                // The green channel fades as the direction grows; direction 300 gives 255 - 212.5,
                // cast to 42, for a dark orange.
                antennaA.putBodyColor(new Color(255, (int) (255 - direction / 360d * 255), 0));

                bts.putMessageContent(
                        "<html>" + "A Beam direction: " + antennaA.getBeamDirection() + "<br>" + "B Beam direction: <font color=red>" + antennaB.getBeamDirection() + "</font><br>" + "C Beam direction: " + antennaC.getBeamDirection() + "<br>" + "</html>");
            }
        });

        // Builds the alarm balloon text for each element UI; returning null leaves the element
        // without an alarm label.
        network.setAlarmLabelGenerator(new Generator() {

            public Object generate(Object ui) {
                ElementUI elementUI = (ElementUI) ui;
                Element element = elementUI.getElement();
                AlarmSeverity severity = element.getAlarmState().getHighestNewAlarmSeverity();

                if (element instanceof Link) {
                    Link link = (Link) element;
                    List links = box.getBundledLinks(link);
                    int size = links.size();
                    // A collapsed bundle of more than one link gets a single HTML table, so every
                    // link in the bundle returns the same text.
                    if (size > 1 && !link.isLinkBundleExpand()) {
                        StringBuffer text = new StringBuffer();
                        text.append("<html><table>");
                        for (int i = 0; i < size; i++) {
                            Link l = (Link) links.get(i);
                            AlarmSeverity highSeverity = l.getAlarmState().getHighestNewAlarmSeverity();
                            // Links in the bundle with no new alarms get no table row.
                            if (highSeverity != null) {
                                int highestSeverityCount = l.getAlarmState().getNewAlarmCount(highSeverity);
                                // A link with 3 new alarms at its highest severity gets the count
                                // 3 followed by that severity's nickname, plus a "+" if it also
                                // has less severe new alarms.
                                String bubbleString = highestSeverityCount + highSeverity.getNickName();
                                if (l.getAlarmState().hasLessSevereNewAlarms()) {
                                    bubbleString = bubbleString + "+";
                                }
                                text.append("<tr>");
                                String color = TWaverUtil.getColorHexString(highSeverity.getColor().brighter(), true);
                                text.append("<td>");
                                text.append("<font color=" + color + ">" + l.getClientProperty("linkname") + ":&nbsp;</font>");
                                text.append("</td>");
                                text.append("<td>");
                                text.append("<font color=" + color + ">" + bubbleString + "</font>");
                                text.append("</td>");
                                text.append(" </tr>");
                            }
                        }
                        text.append("</table></html>");
                        return text.toString();
                    }
                }
                // Elements outside a collapsed bundle label only their highest new severity and
                // its count.
                if (severity != null) {
                    int highestSeverityCount = element.getAlarmState().getNewAlarmCount(severity);
                    Date time = (Date) element.getClientProperty("alarmTime");
                    // Only elements carrying an alarmTime property get the HTML text with display
                    // name and time; in this demo the scheduled task sets it only on the PC node.
                    if (time == null) {
                        String bubbleString = highestSeverityCount + severity.getNickName();
                        if (element.getAlarmState().hasLessSevereNewAlarms()) {
                            bubbleString = bubbleString + "+";
                        }
                        return bubbleString;
                    } else {
                        return "<html>Arises <font color=red>" + highestSeverityCount + "</font> counts " + "<font color=blue>" + severity.getDisplayName() + "</font> at:<br>" + time + "</html>";
                    }
                }
                return null;
            }
        });
    }
}
