/*
 * Builds a network with one TitleGroup holding two linked nodes, plus a third node outside the
 * group that is linked to the second node. The data box's alarm propagator is set to null before
 * anything is added. The group is expanded and given a long name only after its children and their
 * link are in the box.
 */
package demo.network.topo.titlegroup;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.Color;

import twaver.AlarmSeverity;
import twaver.Link;
import twaver.Node;
import twaver.network.TNetwork;

public class TitleGroupDemo extends DemoPane{
    
    public TitleGroupDemo(){
        TNetwork network = new TNetwork();
        network.getDataBox().setAlarmPropagator(null);
        add(network, BorderLayout.CENTER);
        
        TitleGroup group = new TitleGroup();
        group.setLocation(300, 200);
        network.getDataBox().addElement(group);
        
        Node node1 = new Node();
        node1.setLocation(100, 100);
        // The parent is set before the node is added, which places the node inside the group;
        // node2 below is handled the same way.
        node1.setParent(group);
        node1.setName("Node1");
        network.getDataBox().addElement(node1);
        
        Node node2 = new Node();
        node2.setLocation(350, 200);
        node2.setParent(group);
        node2.setName("Node2");
        node2.getAlarmState().addNewAlarm(AlarmSeverity.CRITICAL);
        network.getDataBox().addElement(node2);
        
        Link link = new Link (node1, node2);
        link.setLinkType(2);
        link.putLinkWidth(5);
        link.putLink3D(true);
        link.putLinkAntialias(true);
        link.putLinkColor(Color.cyan.darker());
        network.getDataBox().addElement(link);

        // Expanding makes TitleGroup switch to its title label style; the long name then exercises
        // the widened label bounds.
        group.setExpand(true);// show title 
        group.setName("THIS GROUP HAS A VERY VERY VERY LONG TITLE, WE CAN HANDLE IT.");
        
        Node node3 = new Node();
        node3.setLocation(550, 150);
        node3.setName("Node3");
        node3.getAlarmState().addNewAlarm(AlarmSeverity.MAJOR);
        network.getDataBox().addElement(node3);
        
        // The link variable is reused here; the first link is already in the box.
        link = new Link (node2, node3);
        link.setLinkType(2);
        link.putLinkWidth(5);
        link.putLink3D(true);
        link.putLinkAntialias(true);
        link.putLinkColor(Color.orange.darker());
        network.getDataBox().addElement(link);

    }
    
    
    
}
