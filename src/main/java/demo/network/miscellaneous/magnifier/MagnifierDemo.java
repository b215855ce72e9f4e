/*
 * Builds a star of one centre server and seven linked servers in a MagnifierNetwork and feeds it
 * simulated data. initDataBox runs before the three generators are registered, since they read
 * elements from the shared box. Each generator is a scheduler task that runs only while the pane
 * is showing. One adds and clears alarms, one rewrites link message text, and one random-walks
 * each node's cpu, memory and traffic client properties.
 */
package demo.network.miscellaneous.magnifier;

import demo.DemoPane;

import java.awt.Color;
import java.util.List;

import twaver.Alarm;
import twaver.AlarmSeverity;
import twaver.Element;
import twaver.Link;
import twaver.Node;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.TaskAdapter;
import twaver.TaskScheduler;
import twaver.network.TNetwork;

public class MagnifierDemo extends DemoPane {

	private TDataBox box;

	private TNetwork network;

	private Color labelColor = new Color(244, 244, 244);

	private Color messageBackground = new Color(244, 244, 244, 178);

	public MagnifierDemo() {

		network = new MagnifierNetwork();
		box = network.getDataBox();
		initDataBox();
		add(network, "Center");

		registerAlarmGenerator();
		registerLinkMessageGenerator();
		registerServerHealthGenerator();

	}

	private void initDataBox() {

		Node center = createNode();
		center.putLabelColor(labelColor);
		center.setImage("/demo/network/miscellaneous/magnifier/center.png");
		box.addElement(center);

		for (int i = 0; i < 7; i++) {
			Node node = createNode();
			node.putLabelColor(labelColor);
			box.addElement(node);

			// Only the seven outer servers get a ServerAttachment; the centre node has none.
			node.addAttachment(ServerAttachment.class.getName());
			node.putAttachmentPosition(5);

			Link link = createLink(center, node);
			box.addElement(link);
		}

		network.setConsiderAttachmentOnLayout(true);
		network.doLayout(4);
	}

	private void registerAlarmGenerator() {
		TaskScheduler.getInstance().register(new TaskAdapter() {
			// The counter runs from 0 to 10, adding one alarm per tick, so eleven alarms build up.
			// On the next tick, with the counter at 11, the model is cleared and counting restarts
			// from 0.
			int counter = 0;

			public void run(long clock) {

				if (counter > 10) {
					box.getAlarmModel().clear();
					counter = 0;
				} else {
					// The random element can be a node or a link; its ID ties the alarm to that
					// element.
					Element element = box.getRandomElement();
					AlarmSeverity severity = TWaverUtil.getRandomSeverity();
					Alarm alarm = new Alarm(TWaverUtil.valueOf(counter++), element.getID(), severity);
					box.getAlarmModel().addAlarm(alarm);
				}
			}

			public boolean interested() {
				return isShowing();
			}

			public int getInterval() {
				return 5000;
			}

		});
	}

	private void registerServerHealthGenerator() {
		TaskScheduler.getInstance().register(new TaskAdapter() {
			public void run(long clock) {

				// This list includes the centre node, which carries the same three properties.
				List nodes = box.getElementsByType(Node.class);

				for (int i = 0; i < nodes.size(); i++) {
					Node node = (Node) nodes.get(i);

					double cpu = 0;
					double memory = 0;
					double traffic = 0;

					Object cpuValue = node.getClientProperty("cpu");
					// A missing or non-Double property starts from 0, which the clamp below then
					// lifts to 10.
					if (cpuValue != null && cpuValue instanceof Double) {
						cpu = ((Double) cpuValue).doubleValue();
					}
					Object memoryValue = node.getClientProperty("memory");
					if (memoryValue != null && memoryValue instanceof Double) {
						memory = ((Double) memoryValue).doubleValue();
					}
					Object trafficValue = node.getClientProperty("traffic");
					if (trafficValue != null && trafficValue instanceof Double) {
						traffic = ((Double) trafficValue).doubleValue();
					}

					// The value shifts by 10 times (random minus 0.5) and is clamped to 10..100.
					// For a random value between 0 and 1, a node starting at 50 lands between 45
					// and 55 after one tick.
					cpu += 10 * (TWaverUtil.getRandomDouble() - 0.5);
					if (cpu < 10) {
						cpu = 10;
					} else if (cpu > 100) {
						cpu = 100;
					}
					node.putClientProperty("cpu", new Double(cpu));

					memory += 10 * (TWaverUtil.getRandomDouble() - 0.5);
					if (memory < 10) {
						memory = 10;
					} else if (memory > 100) {
						memory = 100;
					}
					node.putClientProperty("memory", new Double(memory));

					traffic += 10 * (TWaverUtil.getRandomDouble() - 0.5);
					if (traffic < 10) {
						traffic = 10;
					} else if (traffic > 100) {
						traffic = 100;
					}
					node.putClientProperty("traffic", new Double(traffic));

				}

			}

			public boolean interested() {
				return isShowing();
			}

			public int getInterval() {
				return 1000;
			}

		});
	}

	private void registerLinkMessageGenerator() {
		TaskScheduler.getInstance().register(new TaskAdapter() {
			public void run(long clock) {

				List links = box.getElementsByType(Link.class);

				for (int i = 0; i < links.size(); i++) {
					Link link = (Link) links.get(i);

					int lose = TWaverUtil.getRandomInt(5);

					// This clears the message on some ticks. Otherwise it builds an HTML message
					// whose packet-loss line is red when lose is above 2.
					if (TWaverUtil.getRandomInt(5) < 3) {
						link.putMessageContent(null);
					} else {
						String string = "";
						if (lose > 2) {
							string = "<p color=red>PLR - " + lose + "pps</p>";
						} else {
							string = "PLR - " + lose + "pps<br>";
						}
						link.putMessageContent("<html>AF - " + TWaverUtil.getRandomInt(1000) + "bps<br>" + "TF - "
								+ (1000 + TWaverUtil.getRandomInt(1000)) + "bps<br>" + "PER - " + TWaverUtil.getRandomInt(10) + "kpps<br>" + string + "</html>");
					}

				}
			}

			public boolean interested() {
				return isShowing();
			}

			public int getInterval() {
				return 5000;
			}

		});
	}

	private Link createLink(Node center, Node node) {
		Link link = new Link(center, node);
		link.putLabelColor(labelColor);
		link.putLinkWidth(5);
		link.putLinkAntialias(true);
		link.putLink3D(true);
		link.putLinkColor(Color.GREEN);

		// These message settings, together with the message attachment, display the text that
		// registerLinkMessageGenerator puts on each link.
		link.putMessagePosition(0);
		link.putMessageMinimizable(true);
		link.putMessageArc(8);
		link.putMessageBackground(messageBackground);
		link.addAttachment("attachment.message");
		return link;
	}

	private Node createNode() {
		Node node = new Node();
		node.setImage("/demo/network/miscellaneous/magnifier/server.png");

		// The name is four random numbers joined by dots, so two nodes can end up with the same
		// name.
		node.setName("" + TWaverUtil.getRandomInt(255) + "." + TWaverUtil.getRandomInt(255) + "." + TWaverUtil.getRandomInt(255) + "."
				+ TWaverUtil.getRandomInt(255));
		node.putClientProperty("cpu", new Double(50));
		node.putClientProperty("memory", new Double(50));
		node.putClientProperty("traffic", new Double(50));
		return node;
	}

}
