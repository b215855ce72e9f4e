/*
 * Shows a two-level subnetwork drill-down over a map background. An elliptical subnetwork is added
 * to the top-level box, and an XML resource is parsed into it as its children. The first child is
 * cast to ShapeSubNetwork, restyled and given its own painted background. A second XML resource is
 * then parsed into that child. The child must exist before it can be styled, so the second parse
 * has to follow the first.
 */
package demo.network.topo.subnetwork;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.io.IOException;

import twaver.ShapeSubNetwork;
import twaver.TDataBox;
import twaver.network.TNetwork;
import twaver.network.background.TextureBackground;

public class SubNetworkDemo extends DemoPane{
    
    TDataBox box = new TDataBox();
    TNetwork network = new TNetwork(box);
    
    public SubNetworkDemo(){  
        add(network, BorderLayout.CENTER);
        
        network.setToolbarByName("default");
        network.setImageBackground("/demo/resource/images/europe.gif");
 
        // The ellipse is 200 by 100 with its corner at (100, 100); the subnetwork's location is
        // then set separately to the same point.
        Ellipse2D ellipse = new Ellipse2D.Float(100, 100, 200, 100); 
        ShapeSubNetwork subnetwork = new ShapeSubNetwork(ellipse);
        subnetwork.setLocation(100, 100);
        subnetwork.setName("Double click me to drill down.");
        subnetwork.putLabelPosition(2);
        subnetwork.putLabelFont(new Font("Forte",Font.BOLD,20));
        subnetwork.putLabelColor(Color.orange.darker());
        subnetwork.putCustomDrawOutlineColor(Color.orange.darker());
        subnetwork.setImageBackground("/demo/resource/images/usa.gif");
        box.addElement(subnetwork);

        try{
            // Passing the subnetwork as the parent places the loaded elements under it rather than
            // at the top level of the box.
            box.parse("/demo/network/topo/subnetwork/usa.xml", subnetwork);
            
            // set children style
            ShapeSubNetwork child = (ShapeSubNetwork)subnetwork.getChildren().get(0);
            // The HTML markup centres a two-line label on the child.
            child.setName("<html><center>Click me to drill down.<br>Or click blank area to drill up.</center></html>");
            child.putLabelFont(new Font("Arial",Font.BOLD,20));
            child.putLabelColor(Color.white);
            child.putLabelPosition(1);
            child.putLabelBorder(true);
            child.putCustomDrawOutlineColor(Color.magenta.darker());
            child.setBackground(new CustomBackground());
            box.parse("/demo/network/topo/subnetwork/group.xml", child);
        }catch(IOException ex){
            ex.printStackTrace();
        }
    }   
    
    
    /**
     * Paints the texture first, then draws a fixed red italic hint at (10, 50); the position does
     * not depend on the scaling or the visible area.
     */
    public static class CustomBackground extends TextureBackground{

        public CustomBackground() {
            super("/demo/resource/images/texture.jpg");
        }

        public void paint(Graphics g, double scaling, Rectangle visibleRect) {
            super.paint(g, scaling, visibleRect);
            g.setColor(Color.red);
            g.setFont(new Font("Dialog", Font.ITALIC, 20));
            g.drawString("Let's double click to go back.", 10, 50);

        }
    }
}
