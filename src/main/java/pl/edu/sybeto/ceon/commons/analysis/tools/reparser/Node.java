package pl.edu.sybeto.ceon.commons.analysis.tools.reparser;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree that {@link RegexpParser} gives: the rule that matched, the label of its
 * alternative that matched, the text it matched, and the nodes of the rules it referred to.
 */
public class Node {

    private final String name;

    /**
     * The label of the alternative that matched, null where it has none.
     */
    private final String type;

    private final String value;

    /**
     * The nodes of the references that took part in the match, in the order of the text.
     */
    private final List<Node> fields;

    public Node(String name, String type, String value, List<Node> fields) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.fields = fields;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the first child of the given name, or null where there is none.
     */
    public Node getFirstField(String name) {
        for (Node field : fields) {
            if (field.name.equals(name)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Returns all children of the given name, an empty list where there are none.
     */
    public List<Node> getFields(String name) {
        List<Node> result = new ArrayList<Node>();
        for (Node field : fields) {
            if (field.name.equals(name)) {
                result.add(field);
            }
        }
        return result;
    }

}
