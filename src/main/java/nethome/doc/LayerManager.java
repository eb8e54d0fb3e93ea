package nethome.doc;

/**
 * Named in the signatures of this part only; none of its members are called here.
 */
public class LayerManager {
}
