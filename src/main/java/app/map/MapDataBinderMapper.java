package app.map;

/**
 * Data binding mapper of the map module, which has no layouts in this app.
 */
public class MapDataBinderMapper extends app.core.EmptyDataBinderMapper {
}
