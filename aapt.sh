#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (target/classes), links the app's and the AARs' resources with Debian's aapt (R for the app and
# for each AAR package) and tells Robolectric where the resource APK and the manifest are.
set -e
cd "$(dirname "$0")"
T=target; mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P=""
for f in $T/aar/*.aar; do d=${f%.aar}; mkdir -p $d; (cd $d && unzip -qo ../$(basename $f)); done
for a in $T/aar/*/; do a=${a%/};
  [ -f $a/classes.jar ] && (cd $T/classes && unzip -qo ../../$a/classes.jar)
  if [ -d $a/res ] && [ -n "$(ls -A $a/res)" ]; then S="$S -S $a/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a/AndroidManifest.xml)"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages ${P#:} -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.jalvimex.user
EOT
