#!/bin/bash
# Build step (generate-sources): unpacks each AAR that Maven copied to target/aar, puts its classes
# on the class path (target/classes), prepares its resources for Debian's aapt v1 (API 29), then
# makes R for the app and every library, the resources APK, and Robolectric's test_config.
set -e
fw=$1; t=target
mkdir -p $t/classes $t/aar-x $t/aar-res $t/generated-sources/r $t/test-classes/com/android/tools
res=(); pkgs=()
for aar in $t/aar/*.aar; do
  n=$(basename "$aar" .aar); x=$t/aar-x/$n
  if [ ! -d "$x" ]; then
    mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && { unzip -qo "$x/classes.jar" -d $t/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]; }
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      r=$t/aar-res/$n; rm -rf "$r"; cp -r "$x/res" "$r"
      # aapt v1 knows neither <id>, android:lStar, formats on android: attributes, nor forward @id/.
      # A styleable's android:lStar becomes an attribute of the library named android_lStar, so R
      # keeps the ColorStateListItem_android_lStar index that androidx.core's colour-list inflater reads.
      find "$r" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' -e 's#[[:space:]]android:lStar="[^"]*"##g' \
        -e 's#<attr format="[^"]*" name="(android:[A-Za-z]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[A-Za-z]+)" format="[^"]*"#<attr name="\1"#g'
      find "$r" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#="@id/#="@+id/#g'
    fi
  fi
  if [ -d "$t/aar-res/$n" ]; then
    res+=(-S "$t/aar-res/$n")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I "$fw" -J $t/generated-sources/r -F $t/resources.ap_
mkdir -p $t/assets
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$t/assets
android_custom_package=com.qvisiondeluxe.qd
P
