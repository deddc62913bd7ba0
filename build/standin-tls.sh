#!/bin/bash
# Points the app's fixed host names at the stand-in server on this machine: a hosts file for the
# JVM (-Djdk.net.hosts.file) and a certificate for those names, made here with keytool, in a key
# store for the server and a trust store for the app (-Djavax.net.ssl.trustStore).
set -e
D=target/standin
NAMES="scan.example node.example scan.nodehost.example node.nodehost.example service.assets.example service.wallet.example service.cydano.org www.walletvendor.example trace.walletvendor.example"
mkdir -p $D
{ echo "127.0.0.1 localhost"; for n in $NAMES; do echo "127.0.0.1 $n"; done; } > $D/hosts
[ -f $D/trust.jks ] && exit 0
SAN=$(for n in $NAMES; do printf 'dns:%s,' $n; done)
keytool -genkeypair -keystore $D/standin.jks -storepass standin -keypass standin -alias standin \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin -ext "SAN=${SAN%,}" 2>/dev/null
keytool -exportcert -keystore $D/standin.jks -storepass standin -alias standin -file $D/standin.cer 2>/dev/null
keytool -importcert -noprompt -keystore $D/trust.jks -storepass standin -alias standin -file $D/standin.cer 2>/dev/null
