// Stand-in for jaredrummler APKParser's AndroidManifest (not served): the components of a decoded manifest, read with the JDK's DOM parser.
package com.jaredrummler.apkparser.model;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import net.dongliu.apk.parser.bean.ApkMeta;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class AndroidManifest {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public final List<AndroidComponent> activities;
    public final List<AndroidComponent> receivers;
    public final List<AndroidComponent> services;
    public final List<AndroidComponent> providers;

    /** Parses the manifest XML; a malformed document throws. */
    public AndroidManifest(ApkMeta apkMeta, String manifestXml) throws Exception {
        // This stub ignores apkMeta, unlike the library's AndroidManifest, which keeps it as a
        // field.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(manifestXml)));
        this.activities = components(document, "activity");
        this.receivers = components(document, "receiver");
        this.services = components(document, "service");
        this.providers = components(document, "provider");
    }

    private static List<AndroidComponent> components(Document document, String tag) {
        List<AndroidComponent> components = new ArrayList<>();
        NodeList nodes = document.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            List<IntentFilter> filters = new ArrayList<>();
            for (Element filter : children((Element) nodes.item(i), "intent-filter")) {
                List<String> actions = new ArrayList<>();
                for (Element action : children(filter, "action")) {
                    actions.add(action.getAttributeNS(ANDROID_NS, "name"));
                }
                filters.add(new IntentFilter(actions));
            }
            components.add(new AndroidComponent(filters));
        }
        return components;
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> children = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && tag.equals(node.getNodeName())) {
                children.add((Element) node);
            }
        }
        return children;
    }
}
