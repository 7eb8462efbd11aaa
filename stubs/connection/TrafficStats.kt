// Stand-in for shadowsocks' TrafficStats: no tunnel runs, so no bytes are counted.
package connection

class TrafficStats
