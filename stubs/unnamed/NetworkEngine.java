// Stand-in for the Cronet engine GeneralUtils.createCronetEngine returns.
package unnamed;

public class NetworkEngine {}
