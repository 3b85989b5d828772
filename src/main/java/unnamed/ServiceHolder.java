/*
 * Keeps one mutable Client reference in a public field for sharing.
 */
package unnamed;

public final class ServiceHolder implements ClientHolder {

  public Client client;
}
