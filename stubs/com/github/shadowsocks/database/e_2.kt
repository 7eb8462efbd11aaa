// Stand-in for shadowsocks' Profile under its obfuscated name e_2: the same class as Profile.
package com.github.shadowsocks.database

typealias e_2 = Profile
