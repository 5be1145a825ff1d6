// Stand-in for the remote config's metadata: the fetch settings it keeps.
package y5;

public final class ConfigMetadata {
    public final MetadataStore preferences = new MetadataStore();
}
