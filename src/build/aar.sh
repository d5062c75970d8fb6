#!/bin/bash
# Android build steps Maven can't do by itself; run by antrun from the project dir:
#  1. copy every library of deps.txt (flat, non-transitive: the Android POMs don't resolve
#     transitively here) with one nested Maven run;
#  2. unpack each one: its classes onto the class path (target/classes, or target/test-classes for
#     test-only ones), its res/ kept for aapt;
#  3. Debian's aapt (v1): R.java for the app and every library package, and the resource APK that
#     Robolectric loads (target/resources.ap_).
set -euo pipefail
T=$1
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/deps"
if [ ! -f "$T/deps/.done" ] || [ src/build/deps.txt -nt "$T/deps/.done" ]; then
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>deps</artifactId><version>1</version><dependencies>'
    while read -r gav _; do IFS=: read -r g a v t <<<"$gav"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-jar}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < src/build/deps.txt
    echo '</dependencies></project>'; } > "$T/deps/pom.xml"
  mvn -B -q -f "$T/deps/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies -DoutputDirectory="$T/deps/files"
  touch "$T/deps/.done"
fi
pkgs=(); res_args=(-S src/main/res)
while read -r gav scope; do IFS=: read -r g a v t <<<"$gav"
  f=$T/deps/files/$a-$v.${t:-jar}; out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  d=$T/aar/$g-$a; mkdir -p "$out"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    if [ "${t:-jar}" = aar ]; then
      unzip -qq -o "$f" -d "$d" classes.jar 'libs/*.jar' 'res/*' R.txt AndroidManifest.xml 2>/dev/null || [ $? = 11 ]
    else cp "$f" "$d/classes.jar"; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qq -o "$j" -d "$out" -x META-INF/MANIFEST.MF 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' module-info.class 2>/dev/null || [ $? = 11 ]; }
    done
    if [ -d "$d/res" ]; then
      # aapt1 knows API 29 and the old resource syntax only: drop API 30+ folders and rewrite the
      # aapt2-only forms (<macro>, <id>, format= on android: attrs, forward @id/, android:lStar).
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      { grep -ho '<macro name="[^"]*">[^<]*</macro>' "$d"/res/values*/*.xml 2>/dev/null || true; } |
        sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([^A-Za-z0-9_])|\2\\1|g#' > "$d/macros.sed"
      find "$d/res" -name '*.xml' -exec sed -i -E -f "$d/macros.sed" -e 's/ android:lStar="[^"]*"//g' -e 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' -e '/<macro /d' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done < src/build/deps.txt
GEN=$T/generated-sources/r; APK=$T/resources.ap_
if [ -f "$APK" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$GEN"; mkdir -p "$GEN"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$FW" -J "$GEN" -F "$APK" --min-sdk-version 21 --target-sdk-version 34 \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)"
find "$GEN" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files"
